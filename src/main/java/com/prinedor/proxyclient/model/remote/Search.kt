package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Class of all search result.
 */
data class Search(
    @SerializedName("majors") val majors: List<SearchItem>,
    @SerializedName("minors") val minors: List<SearchItem>
)
