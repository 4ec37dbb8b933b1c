/*
 * Holds one news item that Gson fills from the keys named in @SerializedName. Its category, store,
 * eligibility, validity and booking objects are nested inside it, and being Serializable lets
 * CenterNewsDetailParcelable wrap it.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CenterNewsDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("category")
    val category: CenterNewsCategory,
    @SerializedName("store")
    val store: Store,
    @SerializedName("eligibility")
    val eligibility: CenterNewsEligibility,
    @SerializedName("validity")
    val validity: CenterNewsValidity,
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("publicationDate")
    val publicationDate: String,
    @SerializedName("newNews")
    val newNews: Boolean,
    @SerializedName("visual")
    val visual: String,
    @SerializedName("bookingBug")
    val bookingBug: BookingBug,
    @SerializedName("relatedOffers")
    val relatedOffers: List<String>
) : Serializable {
    /**
     * Because it is declared outside the constructor, equals, hashCode, toString and copy ignore
     * it, and a copy starts at false.
     */
    var isFavorite: Boolean = false
}
