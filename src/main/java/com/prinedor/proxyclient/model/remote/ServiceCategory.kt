/*
 * Service category whose constructor fields Gson fills from the matching JSON keys, plus a mutable
 * list of CenterService objects kept in the class body.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * nbItems is a String here, while RetailerCategory declares its nbItems as Int.
 */
data class ServiceCategory(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: Int,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("items") val items: List<String>,
    @SerializedName("nbItems") val nbItems: String
) {
    var nestedServices: List<CenterService> = emptyList()
}
