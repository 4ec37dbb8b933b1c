/*
 * Holds the detail record of one center service, mapped from JSON by Gson through the
 * SerializedName annotation on each property.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its property name, so renaming a property keeps the JSON
 * mapping; price, level and zone are read as strings, so numeric use needs parsing.
 */
data class CenterServiceDetailInformation(
    @SerializedName("id")
    val id: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("category")
    val category: Category,
    @SerializedName("locations")
    val locations: List<String>,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("zone")
    val zone: String,
    @SerializedName("visualOn")
    val visualOn: String,
    @SerializedName("visualOff")
    val visualOff: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("top")
    val top: Boolean,
    @SerializedName("vip")
    val vip: Boolean,
    @SerializedName("eligibility")
    val eligibility: CenterServiceEligibility
)
