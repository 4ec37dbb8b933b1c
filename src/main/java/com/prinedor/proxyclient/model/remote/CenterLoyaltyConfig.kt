/*
 * Loyalty settings that Gson reads from JSON: a version number, five colour-related strings, touch
 * points, a premium block and pillars.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Each serialized name equals its property name, so a property can be renamed while its annotation
 * keeps the JSON key unchanged.
 */
data class CenterLoyaltyConfig(
    @SerializedName("version")
    val version: Int,
    @SerializedName("color")
    val color: String,
    @SerializedName("secondaryColor")
    val secondaryColor: String,
    @SerializedName("tertiaryColor")
    val tertiaryColor: String,
    @SerializedName("ctaColor")
    val ctaColor: String,
    @SerializedName("ctaColorText")
    val ctaColorText: String,
    @SerializedName("touchPoints")
    val touchPoints: List<TouchPoints>,
    @SerializedName("premium")
    val premium: Premium,
    @SerializedName("pillars")
    val pillars: List<Pillars>
)
