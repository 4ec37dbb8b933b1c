/*
 * Gson reads three non-null string fields, urlIn, urlOutSuccess and urlOutError, from matching
 * JSON keys.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class ExternalTC (
        @SerializedName("urlIn") val urlIn: String,
        @SerializedName("urlOutSuccess") val urlOutSuccess: String,
        @SerializedName("urlOutError") val urlOutError: String
)
