/*
 * Pairs response meta with related retailers, which Gson reads from the "meta" and "data" keys.
 */
package com.prinedor.proxyclient.model.remote

data class CenterListRelatedRetailer(
    val meta: MetaResponse,
    val data: List<CenterRelatedRetailer>
)
