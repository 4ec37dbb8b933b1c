/*
 * Binds a fixed, non-paged list of movies to MovieViewHolder rows, one row per element, with no
 * section titles and no footer.
 */
package com.pritalia.ui.fragment.cinemas

import android.view.ViewGroup
import com.pritalia.ui.common.viewholder.MovieViewHolder
import com.prinedor.proxyclient.model.remote.CenterMovie

class MoviesListAdapter(private val list: List<CenterMovie>) : androidx.recyclerview.widget.RecyclerView.Adapter<MovieViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MovieViewHolder.create(parent)

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

}
