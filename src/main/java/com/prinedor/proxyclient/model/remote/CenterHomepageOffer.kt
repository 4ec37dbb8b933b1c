/*
 * Groups a customer's offer items with a custom-items flag; items is a var, so the list can be
 * replaced after parsing.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageOffer(
    @SerializedName("hasCustomItems")
    val hasCustomItems: Boolean,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("items")
    var items: List<CenterHomepageOfferItem>,
)
