/*
 * Holds one response: its metadata and the retailer categories it lists.
 */
package com.prinedor.proxyclient.model.remote

data class CenterRetailerCategories(val meta: MetaResponse, val data: List<RetailerCategory>)
