/*
 * Pairs response metadata with one theater's details, read from the JSON keys meta and data.
 */
package com.prinedor.proxyclient.model.remote

data class CenterTheater(val meta: MetaResponse, val data: CenterTheaterInformation)
