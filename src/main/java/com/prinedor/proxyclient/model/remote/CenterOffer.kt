/*
 * Gson fills each constructor property from the JSON key named in its @SerializedName, giving one
 * offer with its nested burning, eligibility, store and commercial operation data. Being
 * Serializable lets CenterOfferParcelable carry it in a Bundle. After parsing, the UI can set the
 * two body flags.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy use only the constructor properties, so two
 * offers differing only in isFavorite or isCustom compare equal.
 */
data class CenterOffer(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("burning")
    var burning: Burning,
    @SerializedName("commercialOperation")
    val commercialOperation: CommercialOperation,
    @SerializedName("content")
    val content: String,
    @SerializedName("eligibility")
    val eligibility: OfferEligibility,
    @SerializedName("externalUrl")
    val externalUrl: String,
    @SerializedName("externalUrlAddParameters")
    val externalUrlAddParameters: Boolean,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("locations")
    val locations: List<String>,
    @SerializedName("sticker")
    val sticker: String,
    @SerializedName("store")
    val store: Store,
    @SerializedName("teaser")
    val teaser: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("topOffer")
    val topOffer: Boolean,
    @SerializedName("validityFrom")
    val validityFrom: String,
    @SerializedName("validityTo")
    val validityTo: String,
    @SerializedName("visual")
    val visual: String,
    @SerializedName("termsAndConditions")
    val termsAndConditions: String
) : Serializable {
    /**
     * Declared in the body, so copy() does not carry this or isCustom over: both start as false on
     * the copy.
     */
    var isFavorite: Boolean = false
    var isCustom: Boolean = false
}
