/*
 * Describes one homepage offer item parsed by Gson: its text, visual, a per-item custom flag and
 * nested eligibility.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageOfferItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("teaser")
    val teaser: String,
    @SerializedName("sticker")
    val sticker: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("visual")
    val visual: String,
    @SerializedName("custom")
    val custom: Boolean,
    @SerializedName("eligibility")
    val eligibility: OfferEligibility,
) {
    /**
     * Lives outside the constructor, so equals, hashCode and copy ignore it, and copies reset it
     * to false.
     */
    var isFavorite: Boolean = false
}
