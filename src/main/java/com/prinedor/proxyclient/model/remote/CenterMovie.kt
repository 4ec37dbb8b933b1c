/*
 * Maps one movie's JSON keys onto nullable fields via Gson annotations; a secondary constructor
 * instead yields an entry holding only a section title, with every data field null.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterMovie(

    @SerializedName("id")
    val id: String?,

    @SerializedName("filmId")
    val filmId: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("genericName")
    val genericName: String?,

    @SerializedName("directors")
    val directors: String?,

    @SerializedName("category")
    val category: String?,

    @SerializedName("releaseDate")
    val releaseDate: String?,

    @SerializedName("releaseYear")
    val releaseYear: Int?,

    @SerializedName("version")
    val version: String?,

    @SerializedName("visual")
    val visual: String?,

    @SerializedName("newMovie")
    val newMovie: Boolean?,

    @SerializedName("avantPremiere")
    val avantPremiere: Boolean?,

    @SerializedName("schedules")
    val schedules: List<String>?,

    ) {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString; two
     * placeholders differing only here compare equal.
     */
    var sectionTitlePlaceholder: String? = null

    /**
     * Nulls fill all thirteen primary fields, in declaration order.
     */
    constructor(placeholderSectionTitle: String) : this(
        null, null, null, null, null, null, null,
        null, null, null, null, null, null
    ) {
        this.sectionTitlePlaceholder = placeholderSectionTitle
    }
}
