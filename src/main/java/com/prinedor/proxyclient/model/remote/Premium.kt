/*
 * Carries premium settings parsed by Gson, each property bound to its same-named JSON key, with
 * nested WelcomeOffer and TransactionConnect objects.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so building one in Kotlin code needs all eleven values.
 */
data class Premium(
    @SerializedName("ticketRestaurant")
    val ticketRestaurant: Boolean,
    @SerializedName("scan")
    val scan: Boolean,
    @SerializedName("urlDiscover")
    val urlDiscover: String,
    @SerializedName("threshold")
    val threshold: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("cashbackValue")
    val cashbackValue: Int,
    @SerializedName("welcomeOffer")
    val welcomeOffer: WelcomeOffer,
    @SerializedName("country")
    val country: String,
    @SerializedName("earnBasicValue")
    val earnBasicValue: Int,
    @SerializedName("minimumPurchase")
    val minimumPurchase: Int,
    @SerializedName("transactionConnect")
    val transactionConnect: TransactionConnect

)
