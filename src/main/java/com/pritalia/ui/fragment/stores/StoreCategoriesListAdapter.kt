package com.pritalia.ui.fragment.stores

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.ui.common.State
import com.pritalia.ui.common.viewholder.ListFooterViewHolder
import com.pritalia.ui.common.viewholder.StoreCategoryViewHolder
import com.prinedor.proxyclient.model.remote.RetailerCategory

/**
 * Paged list of the retailer categories of one target ("stores" or "restaurants") with one extra
 * footer row after the data; the footer shows loading or error and calls retry.
 */
class StoreCategoriesListAdapter(private val target: String, private val retry: () -> Unit)
    : PagedListAdapter<RetailerCategory, RecyclerView.ViewHolder>(RetailerCategoryDiffCallback) {
    private val DATA_VIEW_TYPE = 1
    private val FOOTER_VIEW_TYPE = 2

    private var state = State.LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATA_VIEW_TYPE) {
            StoreCategoryViewHolder.create(target, parent)
        } else {
            ListFooterViewHolder.create(retry, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DATA_VIEW_TYPE) {
            (holder as StoreCategoryViewHolder).bind(getItem(position))
        } else {
            (holder as ListFooterViewHolder).bind(state)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount()) DATA_VIEW_TYPE else FOOTER_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        // No footer on an empty list; the fragment shows its own progress bar or error text.
        return super.getItemCount() != 0 && (state == State.LOADING || state == State.ERROR)
    }

    fun setState(state: State) {
        val hadFooter = hasFooter()
        this.state = state
        val hasFooter = hasFooter()
        // The footer row sits at the data count; it is inserted or removed when it appears or goes.
        when {
            hadFooter && !hasFooter -> notifyItemRemoved(super.getItemCount())
            !hadFooter && hasFooter -> notifyItemInserted(super.getItemCount())
            hasFooter -> notifyItemChanged(super.getItemCount())
        }
    }

    companion object {
        val RetailerCategoryDiffCallback = object : DiffUtil.ItemCallback<RetailerCategory>() {
            override fun areItemsTheSame(oldItem: RetailerCategory, newItem: RetailerCategory): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RetailerCategory, newItem: RetailerCategory): Boolean {
                return oldItem == newItem
            }
        }
    }
}
