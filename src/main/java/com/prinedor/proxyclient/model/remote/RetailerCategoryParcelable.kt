/*
 * Wraps one RetailerCategory as a Parcelable, with Parcelize generating the parceling code.
 */
package com.prinedor.proxyclient.model.remote

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetailerCategoryParcelable(
    val retailerCategory: RetailerCategory
) : Parcelable
