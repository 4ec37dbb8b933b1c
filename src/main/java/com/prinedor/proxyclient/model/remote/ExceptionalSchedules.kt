/*
 * Gson model for one exceptional schedule entry: a closing flag, a schedule string and a title.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The schedule is kept as raw text, with no parsing here.
 */
data class ExceptionalSchedules(
    @SerializedName("closing")
    val closing: Boolean,
    @SerializedName("schedule")
    val schedule: String,
    @SerializedName("title")
    val title: String
)
