package com.pritalia.factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pritalia.ui.viewmodel.RetailerListViewModel

/**
 * View models with constructor arguments, for Java callers (JViewModelFactoryKt).
 */

/**
 * The fragment's RetailerListViewModel for one retailer type ("store", "restaurant" or
 * "establishment"), created on first use and kept across configuration changes.
 */
fun getRetailerViewModel(fragment: Fragment, retailerType: String): RetailerListViewModel =
    ViewModelProviders.of(fragment, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Called only when the fragment has no such model yet; it ignores modelClass, so a
            // later call with another retailerType gets the first model.
            return RetailerListViewModel(retailerType) as T
        }
    })[RetailerListViewModel::class.java]
