/*
 * Plain data holder for a token, a company id and an expiration string.
 */
package com.prinedor.proxyclient.model.remote

data class CustomerBookingBug(val token: String, val companyId: Int, val expiration: String)
