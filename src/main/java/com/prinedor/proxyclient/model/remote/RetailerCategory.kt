package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Class of sortable retailer category.
 */
data class RetailerCategory(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("type") val type: String,
    @SerializedName("nbItems") val nbItems: Int,
    @SerializedName("items") var items: List<String>?,
    @SerializedName("parentId") val parentId: String?
): SortableObject() {
    /**
     * Copies name into sortableName when the object is built, so sorting uses the display name; a
     * later change to name cannot happen since it is a val.
     */
    init {
        sortableName = name
    }

    /** Gson builds the object without running init, so an unset sortable name is the name. */
    override fun getSortableName(): String? = super.getSortableName() ?: name
}
