package com.pritalia.ui.fragment.smartart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.R
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.viewmodel.SmartArtViewModel
import com.prinedor.proxyclient.model.remote.Artwork

/**
 * The art walk: the centre's artworks in walk order. A row opens the artwork.
 */
class SmartArtListFragment : URContainerFragment() {

    private lateinit var viewModel: SmartArtViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this)[SmartArtViewModel::class.java]
        viewModel.loadSmartArts()
    }

    override fun getMainLayoutId(): Int = R.layout.fragment_smart_art_list

    override fun afterSetContentView() {
        val list = findViewById<RecyclerView>(R.id.smart_art_list)
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewModel.artworksListLiveData.observe(viewLifecycleOwner, Observer { artworks ->
            list.adapter = ArtworkAdapter(artworks) { openArtwork(it) }
        })
        viewModel.status.observe(viewLifecycleOwner, Observer { state ->
            findViewById<TextView>(R.id.smart_art_error).visibility = if (state == State.ERROR) View.VISIBLE else View.GONE
        })
    }

    private fun openArtwork(artwork: Artwork) {
        val detail = SmartArtDetailFragment()
        detail.arguments = Bundle().apply { putString(SmartArtDetailFragment.ARTWORK_ID, artwork.id) }
        (activity as? ContainerActivity)?.changeMainFragment(detail, true, true)
    }

    private class ArtworkAdapter(private val artworks: List<Artwork>, private val onClick: (Artwork) -> Unit) :
        RecyclerView.Adapter<ArtworkAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.smart_art_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val artwork = artworks[position]
            holder.itemView.findViewById<TextView>(R.id.smart_art_item_title).text =
                holder.itemView.context.getString(R.string.smartart_notification_content, artwork.order, artwork.title)
            holder.itemView.findViewById<TextView>(R.id.smart_art_item_artist).text = artwork.artistName
            holder.itemView.setOnClickListener { onClick(artwork) }
        }

        override fun getItemCount(): Int = artworks.size
    }
}
