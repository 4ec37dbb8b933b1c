package com.pritalia.ui.model

import com.prinedor.proxyclient.model.remote.CenterRetailer
import com.prinedor.proxyclient.model.remote.CenterService
import com.prinedor.proxyclient.model.remote.RetailerCategory

/**
 * Everything the search screen lists: store and restaurant categories, stores, restaurants and
 * services.
 */
data class SearchList(
    val storeCategories: List<RetailerCategory>,
    val restaurantCategories: List<RetailerCategory>,
    val stores: List<CenterRetailer>,
    val restaurants: List<CenterRetailer>,
    val services: List<CenterService>
)
