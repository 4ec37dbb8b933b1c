/*
 * Nullable spot counts for one date: total, booked and available.
 */
package com.prinedor.proxyclient.model.remote

import java.util.Date

data class AvailableBooking
(
    val date: Date?,

    val numSpots: Int?,
    val numBookedSpots: Int?,
    val numAvailableSpots: Int?
)
