/*
 * Shows the footer row of a list. bind maps a State to the visibility of a progress bar and an
 * error text, and the create variants inflate the footer and decide what a tap on the error text
 * does.
 */
package com.pritalia.ui.common.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.R
import com.pritalia.databinding.ItemListFooterBinding
import com.pritalia.ui.common.State

/**
 * A list footer view holder that can show a progress bar or an error item depending on the current
 * state.
 */
class ListFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * LOADING shows only the progress bar and ERROR only the error text. Any other state, or null,
     * hides both, and INVISIBLE keeps the row's height.
     */
    fun bind(status: State?) {
        itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (status == State.LOADING) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<TextView>(R.id.txt_error).visibility = if (status == State.ERROR) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        /**
         * Tapping the error text calls retry, so the caller can restart loading after an ERROR
         * state.
         */
        fun create(retry: () -> Unit, parent: ViewGroup): ListFooterViewHolder {
            val binding = ItemListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.findViewById<TextView>(R.id.txt_error).setOnClickListener { retry() }
            return ListFooterViewHolder(binding.root)
        }

        /**
         * Same footer, but tapping the error text does nothing.
         */
        fun create(parent: ViewGroup): ListFooterViewHolder {
            val binding = ItemListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.findViewById<TextView>(R.id.txt_error).setOnClickListener { }
            return ListFooterViewHolder(binding.root)
        }
    }

}
