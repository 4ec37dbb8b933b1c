/*
 * Pairs a response's meta block with a list of GenericCategory entries.
 */
package com.prinedor.proxyclient.model.remote

data class CenterNewsCategoryRes(
    val meta: MetaResponse,
    val data: List<GenericCategory>
)
