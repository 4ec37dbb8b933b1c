package com.prinedor.proxyclient.model.remote

/**
 * Represents the response of the shopping center retailers list call. A list of [CenterRetailer]
 */
data class CenterRetailersRes(
    val meta: MetaResponse,
    val data: List<CenterRetailer>
)
