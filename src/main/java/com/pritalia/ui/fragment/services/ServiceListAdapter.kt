/*
 * Adapts a paged list of service categories to a RecyclerView and adds one footer row after the
 * data while a page is loading or has failed. getItemCount and getItemViewType treat positions
 * below the paged count as data and the next position as the footer. setState checks whether the
 * footer is present before and after the state changes, then reports an insert, a removal or a
 * refresh at that footer position.
 */
package com.pritalia.ui.fragment.services

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.ui.common.State
import com.pritalia.ui.common.viewholder.ListFooterViewHolder
import com.pritalia.ui.common.viewholder.ServiceCategoryViewHolder
import com.prinedor.proxyclient.model.remote.ServiceCategory

/**
 * retry is not called here; it goes to each footer view holder, which uses it.
 */
class ServiceListAdapter(private val retry: () -> Unit)
    : PagedListAdapter<ServiceCategory, RecyclerView.ViewHolder>(ServiceDiffCallback) {
    private val DATA_VIEW_TYPE = 1
    private val FOOTER_VIEW_TYPE = 2
    private val CATEGORY_VIEW_TYPE = 3

    /**
     * Starts as LOADING, but an empty list shows no footer whatever the state.
     */
    private var state = State.LOADING

    /**
     * Any view type other than DATA_VIEW_TYPE gets a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATA_VIEW_TYPE) {
            ServiceCategoryViewHolder.create(parent)
        } else {
            ListFooterViewHolder.create(retry, parent)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DATA_VIEW_TYPE) {
            (holder as ServiceCategoryViewHolder).bind(getItem(position))
        } else {
            (holder as ListFooterViewHolder).bind(state)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // super.getItemCount() counts only paged items: with 10 items, positions 0 to 9 are data
        // and position 10 is the footer.
        return if (position < super.getItemCount()) DATA_VIEW_TYPE else FOOTER_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        // For example, 10 items in LOADING or ERROR give 11 rows, and 10 items in DONE give 10.
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        // The footer needs at least one data row, so an empty list never gets one.
        return super.getItemCount() != 0 && (state == State.LOADING || state == State.ERROR)
    }

    companion object {
        val ServiceDiffCallback = object : DiffUtil.ItemCallback<ServiceCategory>() {
            override fun areItemsTheSame(oldItem: ServiceCategory, newItem: ServiceCategory): Boolean {
                // Rows are matched by name, and categories with the same name count as the same
                // row; their contents are then compared with equals.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: ServiceCategory, newItem: ServiceCategory): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun setState(state: State) {
        // This must be read before the assignment, because hasFooter depends on state.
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
}
