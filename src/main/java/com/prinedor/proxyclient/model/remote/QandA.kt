/*
 * One question-and-answer entry parsed from JSON; every field defaults to null, so absent keys
 * stay null.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class QandA(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answer")
    val answer: String? = null
)
