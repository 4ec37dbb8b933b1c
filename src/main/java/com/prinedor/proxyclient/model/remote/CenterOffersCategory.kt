/*
 * Gson record for an offers category; each property maps to the same-named JSON key, and items
 * holds plain strings rather than nested objects.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterOffersCategory(
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("items")
    val items: List<String>,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("type")
    val type: String
)
