/*
 * Shows a section header and picks its text from a list of titles by section type.
 */
package com.pritalia.ui.common.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.R
import com.pritalia.databinding.FilmHeaderBinding

class SectionTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(movieSectionsTitles: List<String>?, sectionType: String) {
        val headerLabel = itemView.findViewById<TextView>(R.id.header)
        // "section_new" takes the first title and any other type takes the second, so a non-null
        // list needs two entries; a null list sets the header text to null.
        headerLabel.text = if (sectionType == "section_new") movieSectionsTitles?.get(0) else movieSectionsTitles?.get(1)
    }

    companion object {
        fun create(parent: ViewGroup): SectionTitleViewHolder {
            val binding = FilmHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionTitleViewHolder(binding.root)
        }
    }
}
