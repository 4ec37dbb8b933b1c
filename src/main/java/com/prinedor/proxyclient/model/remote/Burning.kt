/*
 * Gson-mapped, Serializable active flag and timer; both are var, so a holder can change them in
 * place.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Burning
(
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("timerBeforeBurning")
    var timerBeforeBurning: Int

) : Serializable
