package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Represents the schedules of a shopping center. Contains a list of regular schedules
 * and a list of exceptional schedules
 */
data class CenterSchedule(
    @SerializedName("exceptionalSchedules")
    val exceptionalSchedules: List<ExceptionalSchedules>,
    @SerializedName("regularSchedules")
    val regularSchedules: List<RegularSchedules>
)
