/*
 * Gson record for a related retailer, with its logo and flags for new and custom stores.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterRelatedRetailer(
    @SerializedName("id")
    val id: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("newStore")
    val newStore: Boolean,
    @SerializedName("custom")
    val custom: Boolean,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; starts false.
     */
    var isFavorite = false
}
