/*
 * Gson record for a commercial operation grouping offers. The two secondary constructors build
 * header-only copies with items left null.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterOffersOperation(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("urlIcon")
    val urlIcon: String? = "",
    @SerializedName("items")
    var items: List<CenterOffer>?,
) {
    /**
     * Copies the header from the first offer's commercialOperation. An empty list throws
     * IndexOutOfBoundsException.
     */
    constructor(offers: List<CenterOffer>) : this(
        offers[0].commercialOperation.id,
        offers[0].commercialOperation.name,
        offers[0].commercialOperation.genericName,
        offers[0].commercialOperation.urlIcon,
        null
    )

    /**
     * Clones the header without items, and isCustom starts false again.
     */
    constructor(fromOperation: CenterOffersOperation) : this(
        fromOperation.id,
        fromOperation.name,
        fromOperation.genericName,
        fromOperation.urlIcon,
        null
    )

    /**
     * Kept out of equals, hashCode, copy and toString because it is declared in the body.
     */
    var isCustom: Boolean = false
}
