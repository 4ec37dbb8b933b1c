/*
 * Pairs a response's meta block with one movie's detail data.
 */
package com.prinedor.proxyclient.model.remote

data class CenterMovieDetail (

    val meta: MetaResponse,
    val data: CenterMovieDetailInformation

) {}
