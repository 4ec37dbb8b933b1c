/*
 * Paging counts nested in MetaResponse, read by Gson as sent; nothing here checks how page, limit
 * and the totals relate to each other.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Pagination(
        @SerializedName("limit")
        val limit: Int,
        @SerializedName("page")
        val page: Int,
        @SerializedName("totalItems")
        val totalItems: Int,
        @SerializedName("totalPages")
        val totalPages: Int
)
