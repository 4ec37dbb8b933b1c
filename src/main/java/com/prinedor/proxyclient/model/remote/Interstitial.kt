/*
 * Describes an interstitial read from JSON by Gson: id, name, image, disposition and background
 * color as strings, an Int repeat value, title and content as Content objects, and a list of Cta.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Interstitial(
    @SerializedName("id")val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("repeat") val repeat: Int,
    @SerializedName("image")val image: String,
    @SerializedName("disposition") val disposition: String,
    @SerializedName("backgroundColor")val backgroundColor: String,
    @SerializedName("title") val title: Content,
    @SerializedName("content") val content: Content,
    @SerializedName("ctas")val ctas: List<Cta>
)
