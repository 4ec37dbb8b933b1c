/*
 * Holds four values that Gson fills from the JSON keys hash, host, mapInitialPosition and secret,
 * matched through each SerializedName annotation.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Renlevex(@SerializedName("hash") val hash: String,
                 @SerializedName("host") val host: String,
                 @SerializedName("mapInitialPosition") val mapInitialPosition: Int,
                 @SerializedName("secret") val secret: String)
