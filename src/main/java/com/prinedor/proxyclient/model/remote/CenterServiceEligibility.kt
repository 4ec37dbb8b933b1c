/*
 * Eligibility object nested in CenterServiceDetailInformation, mapping the JSON keys code,
 * genericName and name, with code read as an Int.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterServiceEligibility(
    @SerializedName("code")
    val code: Int,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("name")
    val name: String
)
