/*
 * Response envelope pairing metadata with the list of homepage movies.
 */
package com.prinedor.proxyclient.model.remote

data class CenterHomepageMovies(
    val meta: MetaResponse,
    val data: List<CenterHomepageMovie>
)
