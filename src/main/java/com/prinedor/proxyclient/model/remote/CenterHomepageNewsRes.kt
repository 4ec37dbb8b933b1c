/*
 * Pairs response metadata with a list of news entries, matched by property name.
 */
package com.prinedor.proxyclient.model.remote

data class CenterHomepageNewsRes(
    val meta: MetaResponse,
    val data: List<CenterHomepageNews>,
)
