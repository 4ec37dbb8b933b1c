package com.prinedor.proxyclient.model.remote

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

// The news object is not Parcelable itself: it and its nested types are Serializable, which
// Parcel.writeValue writes
@Parcelize
data class CenterNewsDetailParcelable(
    val news: @RawValue CenterNewsDetail
) : Parcelable
