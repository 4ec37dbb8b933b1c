/*
 * Pairs response metadata with homepage top-brand data; it is not a data class, so it has no value
 * equality.
 */
package com.prinedor.proxyclient.model.remote

class CenterTopBrandsRes(
        val meta: MetaResponse,
        val data: CenterHomepageTopBrand
)
