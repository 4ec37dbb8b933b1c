/*
 * Gson reads one JSON object into this data class: three integers plus the expirationUnit string,
 * each bound to its SerializedName key.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class WelcomeOffer(
        @SerializedName("number") val number: Int,
        @SerializedName("value") val value: Int,
        @SerializedName("expirationLimit") val expirationLimit: Int,
        @SerializedName("expirationUnit") val expirationUnit: String
)
