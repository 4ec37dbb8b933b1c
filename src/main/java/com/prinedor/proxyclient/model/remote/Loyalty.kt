/*
 * Gson model of loyalty settings from remote data: an active flag, a numeric fidCenterId and three
 * feature flags.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Loyalty(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("fidCenterId")
    val fidCenterId: Int,
    @SerializedName("hasPremium")
    val hasPremium: Boolean,
    @SerializedName("hasScanningProcess")
    val hasScanningProcess: Boolean,
    @SerializedName("hasWorker")
    val hasWorker: Boolean
)
