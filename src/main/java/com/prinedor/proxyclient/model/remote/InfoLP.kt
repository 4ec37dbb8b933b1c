/*
 * Serializes a CenterLoyaltyConfig to a JSON string, creating a new Gson instance on every call.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.Gson

fun CenterLoyaltyConfig.toJSON(): String {
    val gson = Gson()
    return gson.toJson(this)
}
