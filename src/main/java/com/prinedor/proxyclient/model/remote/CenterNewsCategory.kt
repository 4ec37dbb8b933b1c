/*
 * Describes a news category as Gson reads it from JSON. It is Serializable so that a
 * CenterNewsDetail holding one can be serialized whole.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CenterNewsCategory(
    @SerializedName("code")
    val code: Int,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("nbItems")
    val nbItems: Int,
    @SerializedName("parentId")
    val parentId: Int,
    @SerializedName("type")
    val type: String
) : Serializable
