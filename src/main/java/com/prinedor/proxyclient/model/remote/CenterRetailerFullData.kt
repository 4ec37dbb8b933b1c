package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The [CenterRetailerFullData] class is used to describe all the data returned as a response to the API endpoint
 * that returns all the data related to the retailers present in a mall. It returns a list of [CenterRetailer]
 * that represent each retailers in the center, a list of all the [RetailerCategory] for main categories and a
 * list of [RetailerCategory] that represent all the subCategories used to categorise those retailers.
 */
data class CenterRetailerFullData(
    @SerializedName("categories")
    val categories: List<RetailerCategory>,
    @SerializedName("subCategories")
    val subCategories: List<RetailerCategory>,
    @SerializedName("items")
    val items: List<CenterRetailer>
)
