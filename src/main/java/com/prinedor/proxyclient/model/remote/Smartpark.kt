/*
 * Gson model with a single field: the back end's "active" flag.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Smartpark(
    @SerializedName("active")
    val active: Boolean
)
