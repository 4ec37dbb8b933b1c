/*
 * Gson-mapped center with names, address, phone and one flag for each content section.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this without the constructor, so a missing string key can leave a non-null property
 * null at runtime.
 */
data class Center
(
    @SerializedName("name")
    val name: String,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("hasCinema")
    val hasCinema: Boolean,
    @SerializedName("hasOffers")
    val hasOffers: Boolean,
    @SerializedName("hasNews")
    val hasNews: Boolean,
    @SerializedName("hasRestaurants")
    val hasRestaurants: Boolean,
    @SerializedName("hasStores")
    val hasStores: Boolean,
    @SerializedName("hasServices")
    val hasServices: Boolean
)
