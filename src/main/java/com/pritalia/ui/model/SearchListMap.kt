package com.pritalia.ui.model

import com.prinedor.proxyclient.model.remote.Artwork
import com.prinedor.proxyclient.model.remote.CenterOffer
import com.prinedor.proxyclient.model.remote.CenterOffersCategory
import com.prinedor.proxyclient.model.remote.CenterRetailerFullData
import com.prinedor.proxyclient.model.remote.CenterService

/**
 * Everything the map search looks in: full store and restaurant data, services, the offers of
 * every operation with their categories, and the artworks.
 */
data class SearchListMap(
    val stores: CenterRetailerFullData,
    val restaurants: CenterRetailerFullData,
    val services: List<CenterService>,
    val offers: List<CenterOffer>,
    val offerCategories: List<CenterOffersCategory>,
    val artworks: List<Artwork>
)
