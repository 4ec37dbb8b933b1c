/*
 * Binds a retailer category row and, when its title is tapped, logs an analytics screen view and
 * posts an EventBus event to open the store list for that category. The retailerType given at
 * creation decides both the analytics path and the target passed to the list screen.
 */
package com.pritalia.ui.common.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pritalia.analytics.Analytics
import com.pritalia.databinding.CategoryItemBinding
import com.pritalia.event.NavEvent
import com.pritalia.ui.fragment.stores.StoreListFragment
import com.prinedor.proxyclient.model.remote.RetailerCategory
import com.prinedor.proxyclient.model.remote.RetailerCategoryParcelable

import org.greenrobot.eventbus.EventBus

class StoreCategoryViewHolder(
    var view: View,
    var binding: CategoryItemBinding,
    var retailerType: String
) : RecyclerView.ViewHolder(view) {

    fun bind(storeCategory: RetailerCategory?) {
        binding.storeCategory = storeCategory
        // Only the title text reacts to taps, not the whole row.
        binding.boutiqueItemCatTxtTitle.setOnClickListener {
            // For example, the genericName "food" is logged as "restaurants/categories/food" when
            // the type is "restaurants". Any other type uses the "stores" path, and a null
            // category makes the string concatenation produce "null".
            if (retailerType == "restaurants") {
                Analytics.getInstance(binding.root.context).screenView("restaurants/categories/" + storeCategory?.genericName, "restaurants")
            } else {
                Analytics.getInstance(binding.root.context).screenView("stores/categories/" + storeCategory?.genericName, "stores")
            }
            val paramsBundle = Bundle()
            // If the category's items are null, they are replaced with an empty list before
            // wrapping, so the parcelable always receives a list.
            storeCategory?.items?.let { storeCategory.items } ?: run {
                storeCategory?.items = arrayListOf()
            }
            // The category must be non-null when tapped, or this throws.
            paramsBundle.putParcelable("CATEGORY_KEY", RetailerCategoryParcelable(storeCategory!!))
            paramsBundle.putSerializable(StoreListFragment.TARGET, retailerType)
            EventBus.getDefault().post(NavEvent.GoStoreListFromCategory(paramsBundle))
        }
    }


    companion object {
        fun create(retailerType: String, parent: ViewGroup): StoreCategoryViewHolder {
            val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StoreCategoryViewHolder(binding.root, binding, retailerType)
        }
    }
}
