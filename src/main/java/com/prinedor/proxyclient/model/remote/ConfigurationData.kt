/*
 * Root of the configuration payload, holding ten nested sections, three of them lists, each read
 * from the JSON key of the same name.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every section is declared non-null, but Gson skips the Kotlin constructor and leaves a section
 * null when its key is absent from the JSON.
 */
data class ConfigurationData(
        @SerializedName("details")
    val details: Details,
        @SerializedName("features")
    val features: Features,
        @SerializedName("languages")
    val languages: List<Language>,
        @SerializedName("loyalty")
    val loyalty: Loyalty,
        @SerializedName("personalization")
    val personalization: Personalization,
        @SerializedName("salesforce")
    val salesforce: Salesforce,
        @SerializedName("interstitials")
    val interstitials: List<Interstitial>,
        @SerializedName("tutorials")
    val tutorials: List<Tutorial>,
        @SerializedName("links")
    val links: Links,
        @SerializedName("giftcard")
    val giftcard: GiftCard
)
