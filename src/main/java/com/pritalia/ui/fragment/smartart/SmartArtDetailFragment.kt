package com.pritalia.ui.fragment.smartart

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pritalia.R
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.fragment.map.VMEContainerFragment
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import com.pritalia.ui.viewmodel.SmartArtViewModel
import com.prinedor.proxyclient.model.remote.Artwork

/**
 * An artwork of the art walk (argument ARTWORK_ID): its picture, texts and artist; its button
 * shows it on the map. An unknown artwork shows a message.
 */
class SmartArtDetailFragment : URContainerFragment() {

    private lateinit var viewModel: SmartArtViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this)[SmartArtViewModel::class.java]
        viewModel.loadSmartArtById(requireArguments().getString(ARTWORK_ID, ""))
    }

    override fun getMainLayoutId(): Int = R.layout.fragment_smart_art_detail

    override fun afterSetContentView() {
        viewModel.artworkLiveData.observe(viewLifecycleOwner, Observer { showArtwork(it) })
        viewModel.status.observe(viewLifecycleOwner, Observer { state ->
            findViewById<TextView>(R.id.smart_art_error).visibility = if (state == State.ERROR) View.VISIBLE else View.GONE
        })
    }

    private fun showArtwork(artwork: Artwork) {
        findViewById<View>(R.id.smart_art_detail).visibility = View.VISIBLE
        ImageUtils.loadImageIntoView(context, findViewById<ImageView>(R.id.smart_art_image), artwork.images?.firstOrNull())
        findViewById<TextView>(R.id.smart_art_header).text = artwork.header
        findViewById<TextView>(R.id.smart_art_title).text = getString(R.string.smartart_notification_content, artwork.order, artwork.title)
        findViewById<TextView>(R.id.smart_art_content).text = artwork.content
        findViewById<TextView>(R.id.smart_art_artist).text = artwork.artistName
        findViewById<TextView>(R.id.smart_art_artist_content).text = artwork.artistContent
        val mapButton = findViewById<View>(R.id.smart_art_map_button)
        mapButton.visibility = if (artwork.locations.isNullOrEmpty()) View.GONE else View.VISIBLE
        mapButton.setOnClickListener {
            val map = VMEContainerFragment()
            map.arguments = Bundle().apply { putString("MAP_PLACE_KEY", StringUtils.getLocationString(artwork.locations)) }
            (activity as? ContainerActivity)?.changeMainFragment(map, true, true)
        }
    }

    companion object {
        const val ARTWORK_ID = "ARTWORK_ID"
    }
}
