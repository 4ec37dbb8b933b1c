/*
 * Gson model that groups three remote sections, each read from its own lowercase key.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Map(
    @SerializedName("telmeno")
    val telmeno: Telmeno,
    @SerializedName("smartpark")
    val smartpark: Smartpark,
    @SerializedName("renlevex")
    val renlevex: Renlevex
)
