/*
 * Response wrapper pairing a MetaResponse with a list of ServiceCategory entries.
 */
package com.prinedor.proxyclient.model.remote

data class CenterServiceCategories(
    val meta: MetaResponse,
    val data: List<ServiceCategory>
)
