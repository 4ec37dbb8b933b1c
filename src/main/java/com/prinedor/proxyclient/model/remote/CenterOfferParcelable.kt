package com.prinedor.proxyclient.model.remote

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * Wraps CenterOffer so it can travel in a Bundle; the offer is not Parcelable itself, so it and
 * its nested types are Serializable, which Parcel.writeValue writes.
 */
@Parcelize
data class CenterOfferParcelable(
    val offer: @RawValue CenterOffer
) : Parcelable
