/*
 * Pairs response metadata with a list of CenterNews; Gson matches the property names directly.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep

@Keep
data class CenterNewsRes(
    val meta: MetaResponse,
    val data: List<CenterNews>
)
