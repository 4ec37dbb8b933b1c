/*
 * Models one notice read from JSON, plus a mutable favourite flag.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CenterNotices(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("content") val content: String,
    @SerializedName("expiredAt") val expiredAt: String,
    @SerializedName("visual") val visual: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it and copy()
     * resets it to false.
     */
    var isFavorite: Boolean = false
}
