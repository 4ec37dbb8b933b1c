/*
 * Gson record for one parking zone and its count of free places.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterParking(
    @SerializedName("zone")
    val zone: String,
    @SerializedName("availablePlaces")
    val availablePlaces: Int
)
