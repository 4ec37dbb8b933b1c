/*
 * Gson-mapped switches for three content carousels, each paired with an Int cap.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without calling the constructor, so absent JSON keys leave flags false and caps
 * 0.
 */
data class Carousels
(
    @SerializedName("hasCinema")
    val hasCinema: Boolean,
    @SerializedName("hasOffers")
    val hasOffers: Boolean,
    @SerializedName("hasNews")
    val hasNews: Boolean,
    @SerializedName("maxMovies")
    val maxMovies: Int,
    @SerializedName("maxNews")
    val maxNews: Int,
    @SerializedName("maxOffers")
    val maxOffers: Int
)
