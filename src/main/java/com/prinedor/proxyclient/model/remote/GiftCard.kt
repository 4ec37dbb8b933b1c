/*
 * Maps the host, endPoint and baseAction JSON keys onto three non-null strings.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class GiftCard(
    @SerializedName("host")val host: String,
    @SerializedName("endPoint")val endPoint: String,
    @SerializedName("baseAction")val baseAction: String
)
