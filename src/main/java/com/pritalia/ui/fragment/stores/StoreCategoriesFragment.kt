/*
 * Lists store or restaurant categories as one pager page and opens a category's alphabetical list
 * when dataLoaded receives a category. The target string read from the arguments decides how the
 * view model is built, which title and analytics paths are used, and is passed on to the list
 * adapter and the next fragment. onCreate prepares the view model and a divider, and
 * afterSetContentView adds that divider before it sets up the adapter and then the state observer.
 * A full-screen progress bar or error text covers an empty list, and for a non-empty list the
 * state goes to the adapter.
 */
package com.pritalia.ui.fragment.stores

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.datas.bean.Category
import com.pritalia.datas.callback.DataCallback
import com.pritalia.helper.Logger
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.adapter.CategoriesAdapter
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.PagerFragment
import com.pritalia.ui.viewmodel.RetailersCategoriesViewModel
import java.util.ArrayList

class StoreCategoriesFragment : PagerFragment(), DataCallback<Category> {
    private lateinit var viewModel: RetailersCategoriesViewModel
    private lateinit var listAdapter: StoreCategoriesListAdapter
    var adapter: CategoriesAdapter? = null


    /**
     * This "restaurants" default is kept only when the fragment has no arguments at all.
     */
    var mTarget = "restaurants"
    var mDividerItemDecoration: DividerItemDecoration? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If arguments exist but have no TARGET entry, the target becomes "stores".
            mTarget = requireArguments().getString(StoreListFragment.TARGET, "stores")
        }
        // Only the restaurants target passes its retailer type to the view model through a custom factory;
        // other targets use the default provider.
        if (mTarget == "restaurants") {
            // This factory ignores modelClass and always builds a view model with "restaurant" as
            // its argument.
            viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RetailersCategoriesViewModel("restaurant") as T
                }

            })[RetailersCategoriesViewModel::class.java]

        } else {
            // Any target other than "restaurants" uses the default factory.
            viewModel = ViewModelProviders.of(this)[RetailersCategoriesViewModel::class.java]
        }
        // The divider is built here because it needs a context, and afterSetContentView adds it to
        // the list.
        mDividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        mDividerItemDecoration!!
            .setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.devider_recycler_view)!!)

    }

    // Asked by the pager before onCreate has run, so the target is read from the arguments.
    override fun getPagerTitle(context: Context): String {
        // This checks the raw argument, so a missing TARGET gives the stores title here, while
        // onCreate falls back to "stores" and the field default is "restaurants".
        return getString(if (arguments?.getString(StoreListFragment.TARGET) == "restaurants") "restaurant_menu_categories" else "stores_menu_categories")
    }

    private fun initAdapter() {
        // The target goes to the adapter, and retry goes to its footer.
        listAdapter = StoreCategoriesListAdapter(target = this.mTarget) { viewModel.retry() }
        requireView().findViewById<RecyclerView>(R.id.category_recycle_view).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.category_recycle_view).adapter = listAdapter
        viewModel.categoryList.observe(this, Observer {
            listAdapter.submitList(it)
        })
    }

    private fun initState() {
        requireView().findViewById<TextView>(R.id.txt_error).setOnClickListener { viewModel.retry() }
        // This uses the same visibility rules: progress for an empty list that is loading, error
        // text for an empty list that failed, and otherwise the adapter's footer.
        viewModel.state.observe(this, Observer { state ->
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = if (viewModel.listIsEmpty() && state == State.LOADING)
                View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.txt_error).visibility = if (viewModel.listIsEmpty() &&
                    state == State.ERROR) View.VISIBLE else View.GONE

            if (!viewModel.listIsEmpty()) {
                listAdapter.setState(state ?: State.DONE)
            }
        })
    }

    override fun getMainLayoutId(): Int {
        return R.layout.fragment_boutiques_list_cat
    }

    override fun afterSetContentView() {
        ButterKnife.bind(this, getMainLayout())
        // The divider is added before the adapter is set, using the decoration created in
        // onCreate.
        requireView().findViewById<RecyclerView>(R.id.category_recycle_view).addItemDecoration(mDividerItemDecoration!!)
        initAdapter()
        initState()

    }

    override fun dataLoaded(category: Category) {
        if (mTarget == "restaurants") {
            // The analytics path joins the target section with the category's genericName, such as
            // "restaurants/categories/" plus that name.
            Analytics.getInstance(context).screenView("restaurants/categories/" + category.genericName, "restaurants")
        } else {
            Analytics.getInstance(context).screenView("stores/categories/" + category.genericName, "stores")
        }
        val fragment = AlphabeticalListFragment()
        val data = Bundle()
        // A null items list is replaced with an empty one on the passed category itself, so the
        // next screen always gets a list.
        if (category.items == null) {
            category.items = ArrayList()
        }
        // The whole category and the target are serialized into the bundle that the next fragment
        // reads as its arguments.
        data.putSerializable("CATEGORY_KEY", category)
        data.putSerializable(StoreListFragment.TARGET, mTarget)
        fragment.arguments = data

        (activity as ContainerActivity).changeMainFragment(fragment, true, true)
    }

    companion object {
        private val LOGGER = Logger.getLogger(StoreCategoriesFragment::class.java)
    }
}
