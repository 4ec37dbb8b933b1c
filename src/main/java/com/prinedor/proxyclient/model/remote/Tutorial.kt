/*
 * Gson reads one JSON object into this data class: string fields, the integers repeat and delay, a
 * list of target strings, and nested title, content and cta objects.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * title and content share the Content type, so one Content shape serves both JSON keys.
 */
data class Tutorial(

        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("repeat") val repeat: Int,
        @SerializedName("delay") val delay: Int,
        @SerializedName("image") val image: String,
        @SerializedName("targets") val targets: List<String>,
        @SerializedName("backgroundColor") val backgroundColor: String,
        @SerializedName("title") val title: Content,
        @SerializedName("content") val content: Content,
        @SerializedName("cta") val cta: Cta
)
