/*
 * Holds one homepage news entry parsed by Gson, with each constructor field read from the JSON key
 * named in its annotation and nested validity and eligibility objects.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageNews(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("visual")
    val visual: String,
    @SerializedName("typeName")
    val typeName: String,
    @SerializedName("validity")
    val validity: CenterNewsValidity,
    @SerializedName("eligibility")
    val eligibility: CenterNewsEligibility,
) {
    /**
     * Declared in the body, so the data-class equals, hashCode, toString and copy ignore it, and a
     * copy starts at false.
     */
    var isFavorite: Boolean = false
}
