/*
 * Shows a center's movies as a paged list, with a footer offering directions and a phone call when
 * the center's info allows. onCreate gets the fragment-scoped view model and starts loading the
 * center info. afterSetContentView then binds the layout and observes that info to fill the zone
 * label and the footer buttons. initAdapter connects the view model's paged list and
 * pull-to-refresh to the adapter, and initState turns the load state into the progress bar, the
 * error text or the adapter's footer row. The binding must be set before initAdapter runs, because
 * that method dereferences it with !!.
 */
package com.pritalia.ui.fragment.cinemas

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.databinding.FragmentFilmListBinding
import com.pritalia.helper.Utils
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.viewmodel.MoviesListViewModel
import com.prinedor.proxyclient.model.remote.CenterMovie

class MovieListFragment : URContainerFragment() {

    private lateinit var viewModel: MoviesListViewModel
    private lateinit var listAdapter: MoviesPagedListAdapter

    var binding: FragmentFilmListBinding? = null

    override fun getTitle(ctx: Context) = getString("menu_movies")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the layout exists; the observer added in afterSetContentView still
        // receives the value the LiveData holds once it is attached.
        viewModel = ViewModelProviders.of(this).get(MoviesListViewModel::class.java)
        viewModel.loadTheaterInfo()
    }

    override fun getMainLayoutId(): Int = R.layout.fragment_film_list

    override fun afterSetContentView() {
        val view = mainLayout

        Analytics.getInstance(context).screenView("cinema/all", "cinema")

        ButterKnife.bind(this, view)

        // initAdapter reads this binding with !!, so it has to be assigned before that call.
        binding = DataBindingUtil.bind<FragmentFilmListBinding>(view)

        viewModel.centerInfoLiveData.observe(this, Observer { centerInfo ->
            binding?.let { binding ->
                requireView().findViewById<TextView>(R.id.zoneTextView)?.let {
                    // A null info or a null level leaves the label empty rather than stale.
                    it.text = centerInfo?.level ?: ""
                }

                // Directions use only the first location; a null info or an empty location list
                // hides the footer view.
                if (centerInfo != null && !centerInfo.locations.isNullOrEmpty()) {
                    binding.optionfooter.showDirectionsButton()
                    binding.optionfooter.setDirectionClickInfos(centerInfo.locations[0], null
                    ) { Analytics.getInstance(context).mapGeoLocation("cinema", "") }
                } else {
                    binding.optionfooter.visibility = View.GONE
                }

                // The phone button needs both a device that can place calls and a non-empty phone
                // number.
                if (Utils.deviceCanTelephone(activity) && centerInfo != null && !centerInfo.phone.isNullOrEmpty()) {
                    binding.optionfooter.showPhoneButton()
                    binding.optionfooter.setPhoneClickInfos(
                        centerInfo.phone
                    ) { Analytics.getInstance(context).callUsage("cinema", "") }
                }
            }

        })

        initAdapter()
        initState()

    }

    private fun initAdapter() {
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.retry()
            // The refresh spinner is dropped at once; the progress bar and footer driven by the
            // state observer show the reload instead.
            binding!!.refreshLayout.isRefreshing = false
        }

        listAdapter = MoviesPagedListAdapter { viewModel.retry() }
        // These two titles are passed, together with each row's placeholder, to the section-title
        // view holder.
        listAdapter.movieSectionsTitles = listOf(getString("movies_releases"), getString("movies_still_shown"))
        requireView().findViewById<RecyclerView>(R.id.movies_recycle_view).let {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        val heading = requireView().findViewById<RecyclerView>(R.id.movies_recycle_view)
        heading.adapter = listAdapter
        viewModel.moviesListLD.observe(
            this,
            Observer<PagedList<CenterMovie>> { listAdapter.submitList(it) })
    }

    private fun initState() {
        requireView().findViewById<TextView>(R.id.txt_error).setOnClickListener { viewModel.retry() }

        // The progress bar and error text appear only while the list is empty, and a non-empty
        // list reports its state through the adapter footer; a null state counts as DONE.
        viewModel.state.observe(this, Observer { state ->
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility =
                if (viewModel.listIsEmpty() && state == State.LOADING) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(R.id.txt_error).visibility =
                if (viewModel.listIsEmpty() && state == State.ERROR) View.VISIBLE else View.GONE
            if (!viewModel.listIsEmpty()) {
                listAdapter.setState(state ?: State.DONE)
            }

        })
    }
}
