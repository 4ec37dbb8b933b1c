/*
 * Settings object that Gson reads from JSON: an active flag, an apiKey string, a debug flag,
 * geofence push flag, delay and max values, and wakeUpOnSite. It only holds these values, and
 * nothing here checks or applies them.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Telmeno(
        @SerializedName("active")
        val active: Boolean,
        @SerializedName("apiKey")
        val apiKey: String,
        @SerializedName("debug")
        val debug: Boolean,
        @SerializedName("geofencePushActive")
        val geofencePushActive: Boolean,
        @SerializedName("geofencePushDelay")
        val geofencePushDelay: Int,
        @SerializedName("geofencePushMax")
        val geofencePushMax: Int,
        @SerializedName("wakeUpOnSite")
        val wakeUpOnSite: Boolean
)
