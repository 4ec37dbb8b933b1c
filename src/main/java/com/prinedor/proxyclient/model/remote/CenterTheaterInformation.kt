/*
 * Holds one theater's descriptive fields, and SerializedName pins each JSON key, so renaming a
 * property leaves parsing unchanged.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the Kotlin constructor, so a key missing from the JSON can leave its non-null field
 * null.
 */
data class CenterTheaterInformation(
        @SerializedName("id") val id: String,
        @SerializedName("genericName") val genericName: String,
        @SerializedName("name") val name: String,
        @SerializedName("content") val content: String,
        @SerializedName("level") val level: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("website") val website: String,
        @SerializedName("logo") val logo: String,
        @SerializedName("visual") val visual: String,
        @SerializedName("locations") val locations: List<String>
)
