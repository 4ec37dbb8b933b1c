package com.prinedor.proxyclient.model.remote

/**
 * Response envelope: meta alongside the retailer detail under data.
 */
data class CenterRetailerDetailRes(val meta: MetaResponse, val data: CenterRetailerDetail)

/**
 * Predicate telling whether a [CenterRelatedRetailer] is marked as favorite.
 */
private val favorite = { it: CenterRelatedRetailer -> it.isFavorite }
/**
 * Returns the shared predicate instance rather than a new lambda, so callers can filter or count
 * favorites.
 */
fun getFavorite() = favorite
