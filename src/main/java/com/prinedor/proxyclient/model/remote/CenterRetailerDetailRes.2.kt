package com.prinedor.proxyclient.model.remote

/**
 * Predicate telling whether a [CenterRelatedRetailer] is marked as favorite.
 */
private val favorite = { it: CenterRelatedRetailer -> it.isFavorite() }
/**
 * Returns the shared predicate instance rather than a new lambda, so callers can filter or count
 * favorites.
 */
fun getFavorite() = favorite
