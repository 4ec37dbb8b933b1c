/*
 * Carries center, customer and contact fields; only companyId is nullable, and it defaults to an
 * empty string.
 */
package com.prinedor.proxyclient.model.remote.request

data class CustomerBookingBugReq(
    val center: String,
    val customerId: String,
    val companyId: String? = "",
    val firstName: String,
    val lastName: String,
    val email: String
)
