package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A retailer of the home page's top brands; type is "store" or "restaurant".
 */
data class TopBrand(
    @SerializedName("id")
    val id: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("newStore")
    val newStore: Boolean,
    @SerializedName("custom")
    val custom: Boolean
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts at false.
     */
    var isFavorite = false
}
