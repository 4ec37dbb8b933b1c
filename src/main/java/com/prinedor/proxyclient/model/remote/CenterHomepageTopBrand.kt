/*
 * Gson-parsed top-brand items with a customer id and a custom-items flag; each serialized name
 * equals its property name.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageTopBrand(
    @SerializedName("hasCustomItems")
    val hasCustomItems: Boolean,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("items")
    val items: List<TopBrand>
)
