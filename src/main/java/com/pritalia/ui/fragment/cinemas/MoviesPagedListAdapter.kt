/*
 * Paged adapter that mixes three kinds of row. Items with an empty sectionTitlePlaceholder become
 * movie rows, items with a non-empty one become section headers, and an extra footer row after the
 * data shows load progress or an error with retry. The fragment calls setState to add, remove or
 * refresh that footer. Diffing matches items by id and compares their contents with equals.
 */
package com.pritalia.ui.fragment.cinemas

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.pritalia.ui.common.State
import com.pritalia.ui.common.viewholder.ListFooterViewHolder
import com.pritalia.ui.common.viewholder.MovieViewHolder
import com.pritalia.ui.common.viewholder.SectionTitleViewHolder
import com.prinedor.proxyclient.model.remote.CenterMovie

class MoviesPagedListAdapter(private val retry: () -> Unit) : PagedListAdapter<CenterMovie, androidx.recyclerview.widget.RecyclerView.ViewHolder>(ItemDiffCallback) {

    private val DATA_VIEW_TYPE = 1
    private val FOOTER_VIEW_TYPE = 2
    private val SECTION_TITLE_VIEW_TYPE = 3
    private var state = State.LOADING
    var movieSectionsTitles: List<String>? = null

    // Items carrying a section title placeholder are rendered as section headers; the footer follows the list.
    override fun getItemViewType(position: Int): Int {
        // Example: with 10 loaded items and state LOADING, the count is 11 and position 10 is the
        // footer. A null item that is not yet loaded counts as a movie row.
        return if (position < super.getItemCount() && (getItem(position)?.sectionTitlePlaceholder.isNullOrEmpty()))
            DATA_VIEW_TYPE
        else if (position < super.getItemCount() && (getItem(position)?.sectionTitlePlaceholder.isNullOrEmpty().not()))
            SECTION_TITLE_VIEW_TYPE
        else FOOTER_VIEW_TYPE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            DATA_VIEW_TYPE -> MovieViewHolder.create(parent)
            SECTION_TITLE_VIEW_TYPE -> SectionTitleViewHolder.create(parent)
            else -> ListFooterViewHolder.create(retry, parent)
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            DATA_VIEW_TYPE -> (holder as MovieViewHolder).bind(getItem(position))

            // The !! holds because getItemViewType already found a non-empty placeholder at this
            // position.
            SECTION_TITLE_VIEW_TYPE -> (holder as SectionTitleViewHolder).bind(movieSectionsTitles, getItem(position)?.sectionTitlePlaceholder!!)

            else -> (holder as ListFooterViewHolder).bind(state)
        }
    }

    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter()) 1 else 0

    private fun hasFooter(): Boolean {
        // An empty list never gets a footer, since the fragment's own progress bar and error text
        // cover that case.
        return super.getItemCount() != 0 && (state == State.LOADING || state == State.ERROR)
    }

    companion object {

        val itemDiffCallback: DiffUtil.ItemCallback<CenterMovie>
            get() = ItemDiffCallback

        private val ItemDiffCallback = object : DiffUtil.ItemCallback<CenterMovie>() {

            override fun areItemsTheSame(oldItem: CenterMovie, newItem: CenterMovie): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CenterMovie, newItem: CenterMovie): Boolean {
                return oldItem == newItem
            }
        }

    }

    /**
     * Example: with 10 items, going from LOADING to DONE removes the row at 10, DONE to ERROR
     * inserts it at 10, and ERROR to LOADING changes it in place.
     */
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
}
