package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One translation: key is the language code, value the text in that language.
 */
data class Text(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
