/*
 * Builds a paged news list, with a category spinner above it. Loading, error and empty states
 * appear full-screen while the list is empty, and in the adapter's footer otherwise. onCreate gets
 * the view model and starts the category load. afterSetContentView wires the adapter, retry taps
 * and pull-to-refresh, observes the categories and then calls observeList. Choosing another
 * category writes viewModel.categoriesFilterParam, calls initDataSource and then observeList
 * again, which moves both observers to the LiveData the view model now exposes. Both observers end
 * in updateStateViews, which reads the cached state field.
 */
package com.pritalia.ui.fragment.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.viewmodel.NewsListViewModel
import com.prinedor.proxyclient.model.remote.CenterNews
import com.prinedor.proxyclient.model.remote.GenericCategory

/**
 * News and events of the centre, page by page, with a category filter. A row opens the news
 * detail; its heart bookmarks the news.
 */
class NewsFragment : URContainerFragment() {

    private lateinit var viewModel: NewsListViewModel
    private lateinit var newsListAdapter: NewsListAdapter

    /**
     * These are the LiveData instances observed right now, kept so observeList can detach them
     * before observing the next ones.
     */
    private var listLiveData: LiveData<PagedList<CenterNews>>? = null
    private var stateLiveData: LiveData<State>? = null
    /**
     * The last value from stateLiveData; it is null before the first emission and right after a
     * filter switch.
     */
    private var state: State? = null

    /** The categories offered by the filter, after its "all" entry. */
    private var categories: List<GenericCategory> = emptyList()

    override fun getTitle(context: Context): String = getString("home_news")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives each view built by
        // afterSetContentView.
        viewModel = ViewModelProviders.of(this)[NewsListViewModel::class.java]
        // Categories are requested once per fragment and arrive through
        // centerNewsCategoriesLiveData, observed in afterSetContentView.
        viewModel.loadAvailableNewsCategories()
        Analytics.getInstance(context).screenView("news/all", "news")
    }

    override fun getMainLayoutId(): Int = R.layout.fragment_actus

    override fun afterSetContentView() {
        // The content is attached to mainLayout at once, so the findViewById calls that follow can
        // find the list views.
        LayoutInflater.from(context).inflate(R.layout.news_list_content, mainLayout as ViewGroup, true)

        // The retry lambda is what the footer row calls on error.
        newsListAdapter = NewsListAdapter(mDataManager) { viewModel.retry() }
        findViewById<RecyclerView>(R.id.news_recycler_view).let {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.adapter = newsListAdapter
        }

        findViewById<TextView>(R.id.news_empty_text).text = getString("news_list_empty")
        findViewById<TextView>(R.id.txt_error).setOnClickListener { viewModel.retry() }

        // Pulling reloads from the first page through a new data source.
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.news_refresh)
        refreshLayout.setOnRefreshListener {
            // If no data source exists yet, the value is null and nothing reloads. The indicator
            // is hidden at once because progress shows through the state views instead.
            viewModel.newsDataSourceFactory.newsDataSourceLiveData.value?.invalidate()
            refreshLayout.isRefreshing = false
        }

        // viewLifecycleOwner drops this observer when the view is destroyed, so a recreated view
        // does not get it twice.
        viewModel.centerNewsCategoriesLiveData.observe(viewLifecycleOwner, Observer { showCategories(it) })
        observeList()
    }

    /**
     * Follows the current list and state of the view model; called again whenever the filter
     * gives it a new data source.
     */
    private fun observeList() {
        // Without this removal, a late emission from the old source could submit a stale list over
        // the new one.
        listLiveData?.removeObservers(viewLifecycleOwner)
        stateLiveData?.removeObservers(viewLifecycleOwner)
        // Clearing the state keeps the old source's state from driving the views until the new
        // source reports its own.
        state = null

        // The property is read on every call, so whatever the view model holds at that moment is
        // the one observed.
        listLiveData = viewModel.centerNewsListLiveData.also {
            it.observe(viewLifecycleOwner, Observer { list ->
                newsListAdapter.submitList(list)
                updateStateViews()
            })
        }
        stateLiveData = viewModel.getState().also {
            it.observe(viewLifecycleOwner, Observer { state ->
                this.state = state
                updateStateViews()
            })
        }
    }

    /**
     * The full-screen progress, error and empty texts are for an empty list; once items exist,
     * the state goes to the adapter's footer.
     */
    private fun updateStateViews() {
        val empty = viewModel.listIsEmpty()
        findViewById<ProgressBar>(R.id.progress_bar).visibility =
            if (empty && state == State.LOADING) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.txt_error).visibility =
            if (empty && state == State.ERROR) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.news_empty_text).visibility =
            if (empty && state == State.DONE && listLiveData?.value != null) View.VISIBLE else View.GONE
        // A null state counts as DONE, which gives the adapter no footer.
        newsListAdapter.setState(state ?: State.DONE)
    }

    /**
     * Fills the filter with "all" then the categories; choosing one reloads the list of that
     * category.
     */
    private fun showCategories(newsCategories: List<GenericCategory>?) {
        val spinner = findViewById<Spinner>(R.id.news_filter_spinner)
        // Categories without an id are dropped, because a null id is what the "all" entry means.
        categories = newsCategories?.filter { it.id != null } ?: emptyList()
        if (categories.isEmpty()) {
            spinner.visibility = View.GONE
            return
        }

        // Index 0 is "all" and index i is categories[i - 1]; a missing name falls back to
        // genericName.
        val names = listOf(getString("label_filter_all")) + categories.map { it.name ?: it.genericName }
        val adapter = ArrayAdapter(requireContext(), R.layout.spinnertext, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        val selected = categories.indexOfFirst { it.id == viewModel.categoriesFilterParam }
        // indexOfFirst gives -1 for a null filter or no match, so the selection becomes 0 ("all").
        // A filter matching categories[2] selects 3.
        spinner.setSelection(selected + 1)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val categoryId = if (position == 0) null else categories[position - 1].id
                // This check makes the callback for the selection just restored do nothing, and
                // stops a repeated pick from reloading.
                if (categoryId != viewModel.categoriesFilterParam) {
                    viewModel.categoriesFilterParam = categoryId
                    // The order matters: the filter is set first, then initDataSource, then
                    // observeList, which follows the LiveData the view model exposes afterwards.
                    viewModel.initDataSource()
                    observeList()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        spinner.visibility = View.VISIBLE
    }
}
