/*
 * Set of five Boolean flags that Gson reads from JSON; the class only holds them, and nothing in
 * this file reads or applies them.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Personalization(
    @SerializedName("offersHome")
    val offersHome: Boolean,
    @SerializedName("offersList")
    val offersList: Boolean,
    @SerializedName("storesDetail")
    val storesDetail: Boolean,
    @SerializedName("storesHome")
    val storesHome: Boolean,
    @SerializedName("storesList")
    val storesList: Boolean
)
