/*
 * Gson maps an FAQ category with its QandA entries; each field defaults to null, so a missing key
 * reads as null.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class FAQCategory (
        @SerializedName("id") val id: String? = null,
        @SerializedName("genericName") val genericName: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("entries") val entries: List<QandA>? = null
)
