/*
 * Gson reads links as a typed list of CenterMapLink but leaves places untyped, as Any.
 */
package com.prinedor.proxyclient.model.remote.map

import com.google.gson.annotations.SerializedName

class CenterMapPlaces(
    @SerializedName("links")
    val links: List<CenterMapLink>,
    @SerializedName("places")
    val places: Any
)
