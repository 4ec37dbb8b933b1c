/*
 * Pairs an audio track's URL with its language, read from JSON.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class AudioArtwork(
    @SerializedName("language")
    val language: String,
    @SerializedName("url")
    val url: String
)
