/*
 * Gson reads the response's "data" object into appHomePage, alongside its meta block.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageRes(
    val meta: MetaResponse,
    @SerializedName("data")
    val appHomePage: AppHomepage
)
