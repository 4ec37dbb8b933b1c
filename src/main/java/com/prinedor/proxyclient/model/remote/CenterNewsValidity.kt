/*
 * Holds a news item's validity window as received: from and to stay unparsed strings, alongside
 * two label strings and a current flag.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CenterNewsValidity (
    @SerializedName("current") val current: Boolean,
    @SerializedName("from") val from: String,
    @SerializedName("labelDates") val labelDates: String,
    @SerializedName("labelHours") val labelHours: String,
    @SerializedName("to") val to: String
) : Serializable
