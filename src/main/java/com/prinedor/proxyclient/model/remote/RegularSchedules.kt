/*
 * A titled list of schedule strings, both fields bound to same-named JSON keys.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class RegularSchedules(
    @SerializedName("schedules")
    val schedules: List<String>,
    @SerializedName("title")
    val title: String,
)
