/*
 * Carries one eligibility record, each field bound by Gson to the JSON key its annotation names.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CenterNewsEligibility(
    @SerializedName("code") val code: Int,
    @SerializedName("color") val color: String,
    @SerializedName("display") val display: Boolean,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String
) : Serializable
