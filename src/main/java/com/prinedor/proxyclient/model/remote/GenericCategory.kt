/*
 * Holds one category as Gson maps it from JSON, where only genericName is non-null, and implements
 * Serializable.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericCategory(
    @SerializedName("genericName") var genericName: String,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("nbItems") val nbItems: Int?,
    @SerializedName("code") val code: Int?,
    @SerializedName("parentId") val parentId: Int?,
    @SerializedName("type") val type: String?
) : Serializable {
    /**
     * Builds a category from a name alone: id becomes "0", name copies genericName, and the other
     * fields stay null.
     */
    constructor(genericName: String) : this(
        genericName = genericName,
        id = "0",
        name = genericName,
        nbItems = null,
        code = null,
        parentId = null,
        type = null
    )
}
