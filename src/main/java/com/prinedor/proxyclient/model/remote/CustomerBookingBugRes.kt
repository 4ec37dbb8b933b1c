/*
 * Pairs a MetaResponse with a CustomerBookingBug payload in one value.
 */
package com.prinedor.proxyclient.model.remote

data class CustomerBookingBugRes(val meta: MetaResponse , val data: CustomerBookingBug)
