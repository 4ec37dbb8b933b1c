/*
 * Pairs response metadata with the list of CenterMovie entries it accompanies.
 */
package com.prinedor.proxyclient.model.remote

data class CenterMovies(
    val meta: MetaResponse,
    val data: List<CenterMovie>
)
