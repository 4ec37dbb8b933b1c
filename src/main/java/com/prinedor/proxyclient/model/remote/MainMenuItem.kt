package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The alternate field nests another MainMenuItem, so items can chain recursively.
 */
data class MainMenuItem(

    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("url")
    var url: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("alternate")
    val alternate: MainMenuItem?
) : SortableObject() {
    /**
     * Sorting uses the display name, not genericName or url.
     */
    init {
        // Gson skips constructors, so this may not run for deserialized items.
        sortableName = name
    }

    /** Gson builds the object without running init, so an unset sortable name is the name. */
    override fun getSortableName(): String? = super.getSortableName() ?: name

    // Target is used both as url and generic name
    constructor(target: String, name: String) : this(
        id = null,
        image = null,
        url = target,
        genericName = target,
        name = name,
        parentId = null,
        alternate = null
    )
}
