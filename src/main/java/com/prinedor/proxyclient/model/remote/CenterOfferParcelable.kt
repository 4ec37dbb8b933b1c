package com.prinedor.proxyclient.model.remote

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Wraps CenterOffer so it can travel in a Bundle; Parcelize needs every property type, down to
 * nested ones, to be parcelable.
 */
@Parcelize
data class CenterOfferParcelable(
    val offer: CenterOffer
) : Parcelable
