/*
 * Response envelope pairing metadata with the FAQ payload, keyed by property names.
 */
package com.prinedor.proxyclient.model.remote

data class CenterFAQRes(
    val meta: MetaResponse,
    val data: CenterFAQ
)
