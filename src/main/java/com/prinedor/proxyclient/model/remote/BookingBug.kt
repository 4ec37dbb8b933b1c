/*
 * Gson-mapped link from a company id to a booking id and URL, with an event flag; Serializable, so
 * it can be passed whole.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingBug
(
    @SerializedName("event")
    val event: Boolean,
    @SerializedName("companyId")
    val companyId: String,
    @SerializedName("bookingBugId")
    val bookingBugId: String,
    @SerializedName("bookingBugUrl")
    val bookingBugUrl: String
) : Serializable
