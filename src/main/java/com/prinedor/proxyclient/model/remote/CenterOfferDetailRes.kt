/*
 * Response envelope pairing metadata with one detailed offer.
 */
package com.prinedor.proxyclient.model.remote

class CenterOfferDetailRes(
    val meta: MetaResponse,
    val data: CenterOffer
)
