/*
 * Metadata block of an API response, read by Gson from JSON; error is its only nullable field, and
 * pagination nests a Pagination object from the same JSON.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class MetaResponse(

        @SerializedName("error")
        val error: String?,

        @SerializedName("message")
        val message: String,

        @SerializedName("pagination")
        val pagination: Pagination,

        @SerializedName("status")
        val status: Int,

        @SerializedName("timestamp")
        val timestamp: String
)
