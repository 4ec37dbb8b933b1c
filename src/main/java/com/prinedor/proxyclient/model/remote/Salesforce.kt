/*
 * Holds the accessToken, appId and fcmSenderId values, which Gson reads from JSON keys of the same
 * names.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Salesforce(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("appId") val appId: String,
    @SerializedName("fcmSenderId") val fcmSenderId: String
)
