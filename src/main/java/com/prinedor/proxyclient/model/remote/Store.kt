package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The store that an offer or a news item belongs to.
 */
data class Store(
    @SerializedName("id")
    val id: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("retailerName")
    val retailerName: String,
    @SerializedName("categories")
    val categories: List<GenericCategory>
) : Serializable