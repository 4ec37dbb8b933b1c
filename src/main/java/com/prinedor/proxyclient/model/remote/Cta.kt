/*
 * Gson model for a call-to-action: color, border and background strings, a Text list, a target url
 * and a closeAfterClick flag.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so renaming a property keeps the JSON key.
 */
data class Cta(
    @SerializedName("color")
    val color: String,
    @SerializedName("text")
    val text: List<Text>,
    @SerializedName("border")
    val border: String,
    @SerializedName("background")
    val background: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("closeAfterClick")
    val closeAfterClick: Boolean
)
