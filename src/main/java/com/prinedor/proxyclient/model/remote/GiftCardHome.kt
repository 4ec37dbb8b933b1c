/*
 * Carries one host string that Gson reads from the "host" JSON key.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class GiftCardHome(
    @SerializedName("host") val host : String
)
