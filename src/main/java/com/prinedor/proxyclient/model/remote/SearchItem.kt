/*
 * One search result entry whose six string fields Gson fills from the matching JSON keys.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field is declared non-null, parentId included, while RetailerCategory declares its
 * parentId as nullable.
 */
data class SearchItem(
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: String,
    @SerializedName("url") val url: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String,
    @SerializedName("parentId") val parentId: String
)
