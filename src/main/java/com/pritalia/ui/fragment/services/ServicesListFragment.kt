/*
 * Shows the paged list of service categories by connecting the view model's paged list and load
 * state to a RecyclerView through ServiceListAdapter. onCreate gets the view model and logs a
 * screen view. afterSetContentView binds the views and then calls initAdapter before initState. A
 * full-screen progress bar or error text covers an empty list, and for a non-empty list the state
 * goes to the adapter's footer instead.
 */
package com.pritalia.ui.fragment.services

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.viewmodel.ServicesListViewModel

class ServicesListFragment : URContainerFragment() {


    private lateinit var viewModel: ServicesListViewModel
    private lateinit var servicesListAdapter: ServiceListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this)[ServicesListViewModel::class.java]
        Analytics.getInstance(context).screenView("services", "services")
    }


    private fun initAdapter() {
        // The lambda sends footer retry taps to the view model.
        servicesListAdapter = ServiceListAdapter { viewModel.retry() }
        requireView().findViewById<RecyclerView>(R.id.service_recycle_view).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.service_recycle_view).adapter = servicesListAdapter
        // Each new PagedList is submitted and diffed by the adapter's callback; the observer
        // follows this fragment's lifecycle.
        viewModel.servicesList.observe(this, Observer {
            servicesListAdapter.submitList(it)
        })
    }

    private fun initState() {
        // Tapping the full-screen error text also retries.
        requireView().findViewById<TextView>(R.id.txt_error).setOnClickListener { viewModel.retry() }
        // Empty list plus LOADING shows the progress bar, and empty list plus ERROR shows the
        // error text; once items exist, both are hidden and the state drives the footer.
        viewModel.state.observe(this, Observer { state ->
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = if (viewModel.listIsEmpty() && state == State.LOADING)
                View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.txt_error).visibility = if (viewModel.listIsEmpty() && state == State.ERROR)
                View.VISIBLE else View.GONE

            if (!viewModel.listIsEmpty()) {
                // A null state is passed as DONE, which removes the footer.
                servicesListAdapter.setState(state ?: State.DONE)
            }
        })
    }

    override fun afterSetContentView() {
        ButterKnife.bind(this, getMainLayout())
        // initAdapter must run first, because the state observer uses the lateinit adapter it
        // sets.
        initAdapter()
        initState()
    }


    override fun getMainLayoutId(): Int {
        return R.layout.fragment_services_list
    }
}
