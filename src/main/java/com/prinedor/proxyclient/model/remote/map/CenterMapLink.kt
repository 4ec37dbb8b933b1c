/*
 * Gson fills one link from a JSON object's id, location and type keys.
 */
package com.prinedor.proxyclient.model.remote.map

import com.google.gson.annotations.SerializedName

data class CenterMapLink(
    @SerializedName("id")
    val id: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("type")
    val type: String
)
