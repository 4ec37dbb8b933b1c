/*
 * Response wrapper pairing a MetaResponse with a list of Artwork items.
 */
package com.prinedor.proxyclient.model.remote

data class CenterSmartArt(
    val meta: MetaResponse,
    val data: List<Artwork>
)
