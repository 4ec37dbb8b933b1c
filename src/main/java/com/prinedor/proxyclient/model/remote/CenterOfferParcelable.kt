package com.prinedor.proxyclient.model.remote

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * Wraps CenterOffer so it can travel in a Bundle; Parcelize needs every property type, down to
 * nested ones, to be parcelable.
 */
@Parcelize
data class CenterOfferParcelable(
    val offer: @RawValue CenterOffer
) : Parcelable
