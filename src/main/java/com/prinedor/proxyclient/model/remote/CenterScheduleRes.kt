package com.prinedor.proxyclient.model.remote

/**
 * Represents the response of the shopping center schedule call. Contains meta data and the
 * schedules of the center.
 */
data class CenterScheduleRes(
    val meta: MetaResponse,
    val data: CenterSchedule
)
