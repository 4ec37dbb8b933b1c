/*
 * Data class pairing response metadata with the list of parking zones.
 */
package com.prinedor.proxyclient.model.remote

data class CenterParkingRes(
    val meta: MetaResponse,
    val data: List<CenterParking>
)
