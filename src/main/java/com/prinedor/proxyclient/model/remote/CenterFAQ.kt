/*
 * Gson model for the FAQ categories list, null when the JSON lacks it.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterFAQ(
    @SerializedName("categories")
    val categories: List<FAQCategory>? = null
)
