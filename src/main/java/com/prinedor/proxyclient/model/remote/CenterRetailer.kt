/*
 * Maps a retailer record from JSON through Gson names and adds mutable client-side state for
 * queue, section and flag data. Every constructor path ends in init, which hands the name to the
 * sortable base. The secondary constructors pass null for all sixteen JSON fields, and one also
 * keeps a section title. Equality and hashing use only id, so retailers with the same id match in
 * sets and maps.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

open class CenterRetailer (
        @SerializedName("content")                          val content: String?,
        @SerializedName("externalId")                       val externalId: String?,
        @SerializedName("genericName")                      val genericName: String?,
        @SerializedName("id")                               val id: String?,
        @SerializedName("level")                            val level: String?,
        @SerializedName("logo")                             val logo: String?,
        @SerializedName("name")                             val name: String?,
        @SerializedName("nbOffersForAll")                   val nbOffersForAll: Int?,
        @SerializedName("nbOffersForRegularCustomers")      val nbOffersForRegularCustomers: Int?,
        @SerializedName("nbOffersForWorkerCustomers")       val nbOffersForWorkerCustomers: Int?,
        @SerializedName("newStore")                         val newStore: Boolean?,
        @SerializedName("zone")                             val zone: String?,
        @SerializedName("typeName")                         var typeName: String? = null,
        @SerializedName("schedules")                        val schedules: List<String>?,
        @SerializedName("locations")                        val locations: List<String>?,
        @SerializedName("waitWhileId")                      val waitWhileId: String?
): SortableObject() {

        /**
         * These fields carry no SerializedName, start at their defaults and are set after
         * construction.
         */
        var queueStatus: QueueStatus? = null
        var priority: Int = 0
        var queueVisit: QueueVisit? = null
        var sectionName: String? = null
        var sectionTitlePlaceholder: String? = null
        var sectionScrolled: String? = null
        var isCustom: Boolean = false
        var isFavorite: Boolean = false
        var isPlaceHolderForSignInBlock: Boolean = false

        init {
                // Runs after the primary constructor assigns name, so even the all-null
                // constructors pass a null name to the base.
                setSortableName(name)
        }

        /**
         * Gson builds the object with the no-argument constructor, before name is set, so an unset
         * sortable name is the name.
         */
        override fun getSortableName(): String? = super.getSortableName() ?: name

        constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

        /**
         * Two such placeholders compare equal, since both have a null id.
         */
        constructor(placeholderSectionTitle: String) : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null) {
                sectionTitlePlaceholder = placeholderSectionTitle
        }

        override fun equals(other: Any?): Boolean {
                if(other === this) {
                        return true
                }
                // Needs an exact class match, so a subclass never equals a base instance with the
                // same id; a null other also fails here.
                if (other?.javaClass != javaClass) {
                        return false
                }
                val other_retailer = other as CenterRetailer
                // Two null ids count as equal, so id-less retailers collapse to one entry in a
                // set.
                if(other_retailer.id == this.id) {
                        return true
                }
                return false
        }

        override fun hashCode(): Int {
                // A null id hashes to 0, which keeps it consistent with equals.
                return id?.hashCode() ?: 0
        }
}
