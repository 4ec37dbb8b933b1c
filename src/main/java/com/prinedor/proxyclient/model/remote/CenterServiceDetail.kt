/*
 * Response wrapper pairing a MetaResponse with one CenterServiceDetailInformation record as its
 * data.
 */
package com.prinedor.proxyclient.model.remote

data class CenterServiceDetail(
    val meta: MetaResponse,
    val data: CenterServiceDetailInformation
)
