/*
 * Gson model for a location's details: address, contact data, country, coordinates as Double
 * values, and phone-number and postcode regex patterns alongside a default postcode.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The regex fields are plain strings; nothing here compiles or checks them, so callers must build
 * any Regex themselves.
 */
data class Details(
    @SerializedName("address")
    val address: String,
    @SerializedName("centerId")
    val centerId: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("isWestfield")
    val isWestfield: Boolean,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("phoneNumberRegex")
    val phoneNumberRegex: String,
    @SerializedName("postcodeDefault")
    val postcodeDefault: String,
    @SerializedName("postcodeRegex")
    val postcodeRegex: String
)
