package com.prinedor.proxyclient.model.remote

/**
 * Response envelope: meta alongside the retailer detail under data.
 */
data class CenterRetailerDetailRes(val meta: MetaResponse, val data: CenterRetailerDetail)
