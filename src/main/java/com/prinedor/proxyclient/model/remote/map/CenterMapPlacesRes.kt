/*
 * Pairs response meta with the places payload; unannotated, so JSON keys must read meta and data.
 */
package com.prinedor.proxyclient.model.remote.map

import com.prinedor.proxyclient.model.remote.MetaResponse

class CenterMapPlacesRes (
    val meta: MetaResponse,
    val data: CenterMapPlaces
)
