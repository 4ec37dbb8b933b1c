/*
 * Holds one commercial operation parsed from JSON: a display flag, names, an id and an icon URL.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable works because every field is a Boolean or a String, and both are serializable.
 */
data class CommercialOperation (
        @SerializedName ("display"     ) val display     : Boolean,
        @SerializedName ("genericName" ) val genericName : String,
        @SerializedName ("id"          ) val id          : String,
        @SerializedName ("name"        ) val name        : String,
        @SerializedName ("urlIcon"     ) val urlIcon     : String
) : Serializable
