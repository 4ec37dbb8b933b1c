/*
 * Gson fills each field from the JSON key in its SerializedName; implementing java.io.Serializable
 * also lets the whole object go through Java object serialization.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferEligibility(
        @SerializedName("code")
        val code: Int,
        @SerializedName("color")
        val color: String,
        @SerializedName("display")
        val display: Boolean,
        @SerializedName("genericName")
        val genericName: String,
        @SerializedName("name")
        val name: String
) : Serializable
