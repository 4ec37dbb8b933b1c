/*
 * Describes one artwork entry, with its text, media links, artist details and audio tracks, as
 * Gson reads it from JSON keys of the same names.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is read-only except video, which can be reassigned after parsing; audios nests a
 * list of AudioArtwork language and url pairs.
 */
data class Artwork(
    @SerializedName("id")
    val id: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("locations")
    val locations: List<String>,
    @SerializedName("alertName")
    val alertName: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("video")
    var video: String,
    @SerializedName("shareUrl")
    val shareUrl: String,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("artistPicture")
    val artistPicture: String,
    @SerializedName("artistName")
    val artistName: String,
    @SerializedName("artistDistinction")
    val artistDistinction: String,
    @SerializedName("artistContent")
    val artistContent: String,
    @SerializedName("artistBirthplace")
    val artistBirthplace: String,
    @SerializedName("audios")
    val audios: List<AudioArtwork>
)
