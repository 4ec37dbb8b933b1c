/*
 * Pairs response metadata with a single offer object rather than a list.
 */
package com.prinedor.proxyclient.model.remote

data class CenterHomepageOffersRes(
    val meta: MetaResponse,
    val data: CenterHomepageOffer,
)
