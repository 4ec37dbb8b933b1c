/*
 * Describes one movie's full detail record read from JSON; Gson binds each property to the key
 * named in its @SerializedName, so properties can be renamed while the annotation strings stay
 * unchanged.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * All fields are read-only vals; schedules holds Date values, so their parsing follows the date
 * handling set on the Gson instance.
 */
data class CenterMovieDetailInformation(
    @SerializedName("id")
    val id: String,
    @SerializedName("filmId")
    val filmId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("originalTitle")
    val originalTitle: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("directors")
    val directors: String,
    @SerializedName("actors")
    val actors: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("releaseDate")
    val releaseDate: String,
    @SerializedName("releaseYear")
    val releaseYear: Int,
    @SerializedName("productionCountry")
    val productionCountry: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("visual")
    val visual: String,
    @SerializedName("video")
    val video: String,
    @SerializedName("newMovie")
    val newMovie: Boolean,
    @SerializedName("avantPremiere")
    val avantPremiere: Boolean,
    @SerializedName("schedules")
    val schedules: List<Date>
)
