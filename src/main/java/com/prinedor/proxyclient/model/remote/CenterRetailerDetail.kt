/*
 * Holds one retailer's detail record parsed from JSON with Gson, binding each constructor property
 * to the key named in its annotation.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Kotlin property names mostly match their JSON keys, except relatedRetailers, which is read from
 * the "relatedStores" key.
 */
data class CenterRetailerDetail(
    @SerializedName("locations") val locations: List<String>,
    @SerializedName("id") val id: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String,
    @SerializedName("externalId") val externalId: String,
    @SerializedName("content") val content: String,
    @SerializedName("level") val level: String,
    @SerializedName("zone") val zone: String,
    @SerializedName("retailerId") val retailerId: String,
    @SerializedName("retailerName") val retailerName: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("newStore") val newStore: Boolean,
    @SerializedName("topStore") val topStore: Boolean,
    @SerializedName("phone") val phone: String,
    @SerializedName("url") val url: String,
    @SerializedName("visuals") val visuals: List<String>,
    @SerializedName("schedules") val schedules: List<String>,
    @SerializedName("offersForAll") val offersForAll: List<String>,
    @SerializedName("offersForRegularCustomers") val offersForRegularCustomers: List<String>,
    @SerializedName("offersForWorkerCustomers") val offersForWorkerCustomers: List<String>,
    @SerializedName("categories") val categories: List<RetailerCategory>,
    @SerializedName("subCategories") val subCategories: List<RetailerCategory>,
    @SerializedName("relatedStores") val relatedRetailers: List<CenterRelatedRetailer>,
    @SerializedName("waitWhileId") val waitWhileId: String
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of the data class's
     * equals, hashCode, toString, copy and componentN functions. Two records differing only in
     * this flag compare equal.
     */
    var isFavorite: Boolean = false
}
