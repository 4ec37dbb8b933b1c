/*
 * Pairs response metadata with a single CenterNotices object rather than a list.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep

@Keep
data class CenterNoticesRes(
    val meta: MetaResponse,
    val data: CenterNotices
)
