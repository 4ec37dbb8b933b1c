package com.prinedor.proxyclient.model.remote

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

// The news object is not Parcelable itself, so it is written with Parcel.writeValue
@Parcelize
data class CenterNewsDetailParcelable(
    val news: @RawValue CenterNewsDetail
) : Parcelable
