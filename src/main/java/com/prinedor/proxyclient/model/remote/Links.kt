/*
 * Gson model that holds the remote link strings, plus the legal mention entries as a list of Text.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Only servicesPlus is declared nullable, so callers must allow for it being absent.
 */
data class Links(
    @SerializedName("website")
    val website: String,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String,
    @SerializedName("termsOfUse")
    val termsOfUse: String,
    @SerializedName("apiTransactionConnect")
    val apiTransactionConnect: String,
    @SerializedName("ctaLinkMyCard")
    val ctaLinkMyCard: String,
    @SerializedName("clickAndService")
    val clickAndService: String,
    @SerializedName("servicesPlus")
    val servicesPlus: String?,
    @SerializedName("legalMentions")
    val legalMentions: List<Text>
)
