/*
 * Holds the homepage payload Gson fills from JSON; the keys "header" and "menu" land in appHeader
 * and mainMenuItems.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Only giftcard is nullable.
 */
data class AppHomepage(
    @SerializedName("center")
    val center: Center,
    @SerializedName("header")
    val appHeader: Header,
    @SerializedName("menu")
    val mainMenuItems: List<MainMenuItem>,
    @SerializedName("carousels")
    val carousels: Carousels,
    @SerializedName("search")
    val search: Search,
    @SerializedName("giftcard")
    val giftcard: GiftCardHome?
)
