/*
 * A queue visit's schedule flag, date, position and estimated wait, each nullable.
 */
package com.prinedor.proxyclient.model.remote

import java.util.Date

data class QueueVisit(
    val isScheduled: Boolean?,
    val date: Date?,
    val position: Int?,
    val estWaitDuration: Int?
)
