/*
 * Pairs a MetaResponse with its CenterLoyaltyConfig payload as two non-null fields.
 */
package com.prinedor.proxyclient.model.remote

data class InfoLPRes(
    val meta: MetaResponse,
    val data: CenterLoyaltyConfig
)
