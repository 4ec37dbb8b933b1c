/*
 * Holds an aaid's inside flag for a center; every field is var, so callers can change them in
 * place.
 */
package com.prinedor.proxyclient.model.remote.request

data class CustomerUse(
    var aaid: String,
    var inside: Boolean,
    var center: String
)
