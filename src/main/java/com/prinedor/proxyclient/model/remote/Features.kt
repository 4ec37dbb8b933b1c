/*
 * Holds the feature switches read from a remote JSON payload: one Boolean per key, plus one map
 * value. Gson binds each property by the key in its SerializedName annotation, so renaming a
 * Kotlin property leaves the JSON mapping unchanged.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Kotlin generates no no-argument constructor, and Gson builds the
 * object without calling the constructor; a flag missing from the JSON then stays false instead of
 * causing an error. The map property uses a type named Map that takes no type arguments, so it
 * cannot be kotlin.collections.Map.
 */
data class Features(
        @SerializedName("hasContentSquare"              ) val hasContentSquare              : Boolean,
        @SerializedName("hasCustomerPositionRecording"  ) val hasCustomerPositionRecording  : Boolean,
        @SerializedName("hasEstablishments"             ) val hasEstablishments             : Boolean,
        @SerializedName("hasHomeNews"                   ) val hasHomeNews                   : Boolean,
        @SerializedName("hasHomeOffers"                 ) val hasHomeOffers                 : Boolean,
        @SerializedName("hasEmailValidation"            ) val hasEmailValidation            : Boolean,
        @SerializedName("hasNumberPlate"                ) val hasNumberPlate                : Boolean,
        @SerializedName("hasParking"                    ) val hasParking                    : Boolean,
        @SerializedName("hasQueuingService"             ) val hasQueuingService             : Boolean,
        @SerializedName("hasRatings"                    ) val hasRatings                    : Boolean,
        @SerializedName("hasRestaurants"                ) val hasRestaurants                : Boolean,
        @SerializedName("hasServices"                   ) val hasServices                   : Boolean,
        @SerializedName("hasServicesPlus"               ) val hasServicesPlus               : Boolean,
        @SerializedName("hasSmartart"                   ) val hasSmartart                   : Boolean,
        @SerializedName("hasStores"                     ) val hasStores                     : Boolean,
        @SerializedName("hasTabBar"                     ) val hasTabBar                     : Boolean,
        @SerializedName("hasClickAndService"            ) val hasClickAndService            : Boolean,
        @SerializedName("useNewLogger"                  ) val useNewLogger                  : Boolean,
        @SerializedName("map"                           ) val map                           : Map
)
