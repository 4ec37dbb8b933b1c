/*
 * Response wrapper pairing a MetaResponse with a list of CenterService items.
 */
package com.prinedor.proxyclient.model.remote

data class CenterServicesRes(
	val meta: MetaResponse,
	val data: List<CenterService>
)
