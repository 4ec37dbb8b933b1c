/*
 * Pairs response metadata with the offers payload; as a plain class it compares by reference.
 */
package com.prinedor.proxyclient.model.remote

class CenterOffersRes(
    val meta: MetaResponse,
    val data: CenterOffers,
)
