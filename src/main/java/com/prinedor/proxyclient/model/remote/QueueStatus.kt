package com.prinedor.proxyclient.model.remote

/**
 * Waitlist and booking status of a queue.
 */
data class QueueStatus(
    val wait: Int,
    val isBookingOpen: Boolean?,
    val isWaitlistOpen: Boolean?,
    val isWaitlistFull: Boolean?,
    val numWaitingGuests: Int?,
    val numWaiting: Int?,
    val maxPartySize: Int?,
    var availableBookings: List<AvailableBooking>? = null
)
