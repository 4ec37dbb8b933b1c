package com.prinedor.proxyclient.model.remote

import com.google.gson.Gson

/**
 * A null data means no entries: get then returns null and listKeys returns an empty set.
 */
data class CenterLexical(
    val meta: MetaResponse,
    val data: kotlin.collections.Map<String, String>?
) {
    fun toJSON(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    // Keys are stored with dots; callers may pass underscores instead.
    operator fun get(key: String): String? {
        // Every underscore becomes a dot, so "a_b" and "a.b" find the same entry.
        return data?.get(key.replace("_", "."))
    }

    fun listKeys(): Set<String> {
        return data?.keys ?: emptySet()
    }
}
