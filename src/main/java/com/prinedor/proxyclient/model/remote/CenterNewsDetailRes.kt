/*
 * Pairs a response's meta block with one CenterNewsDetail as data.
 */
package com.prinedor.proxyclient.model.remote

data class CenterNewsDetailRes(
    val meta: MetaResponse,
    val data: CenterNewsDetail
)
