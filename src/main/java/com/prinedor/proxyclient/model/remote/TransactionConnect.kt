/*
 * Gson reads one JSON object into this data class: a urlSupport string, seven fields of type
 * ExternalTC and a list of strings.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The property permissionUrl is filled from the JSON key urlsRightPhoto, so the Kotlin name can
 * change freely while the annotation string must keep matching the payload.
 */
data class TransactionConnect(
        @SerializedName("urlSupport") val urlSupport: String,
        @SerializedName("externalRegistration") val externalRegistration: ExternalTC,
        @SerializedName("externalScan") val externalScan: ExternalTC,
        @SerializedName("externalProfile") val externalProfile: ExternalTC,
        @SerializedName("externalActivities") val externalActivities: ExternalTC,
        @SerializedName("externalCashback") val externalCashback: ExternalTC,
        @SerializedName("externalClaim") val externalClaim: ExternalTC,
        @SerializedName("externalConnections") val externalConnections: ExternalTC,
        @SerializedName("urlsRightPhoto") val permissionUrl: List<String>)
