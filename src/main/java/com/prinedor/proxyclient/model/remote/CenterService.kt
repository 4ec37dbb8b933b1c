package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Represent the details of a service that is available for a center. A center can have multiple services.
 * The service has a visual for its off and on states. The genericName is an identifier for a category
 * of services. The title is used as the sortable name.
 */
data class CenterService(
    @SerializedName("category")
    val category: Category,
    @SerializedName("content")
    val content: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("vip")
    val vip: Boolean,
    @SerializedName("visualOff")
    val visualOff: String,
    @SerializedName("visualOn")
    val visualOn: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("zone")
    val zone: String,
    @SerializedName("locations")
    var locations: List<String>
) : SortableObject() {

    /**
     * Runs once at construction, after the primary constructor properties are assigned, so title
     * already holds the value. Since title is a val, sortableName keeps matching it unless
     * sortableName is reassigned elsewhere. Gson may bypass constructors when deserializing, which
     * can skip this block.
     */
    init {
        sortableName = title
    }

    /** Gson builds the object without running init, so an unset sortable name is the title. */
    override fun getSortableName(): String? = super.getSortableName() ?: title
}
