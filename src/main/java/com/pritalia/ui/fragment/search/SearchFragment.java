/*
 * Searches, as the user types, over stores, restaurants, services, menu entries and categories.
 * SearchViewModel supplies the searchable items, and a MultipleSearchAdapter narrows and displays
 * them. onCreate starts the load. afterSetContentView binds the views, wires a text watcher and
 * observes the list and status LiveData. Each list delivered replaces mSearchList, refills the
 * adapter and reapplies the current field text, so a query typed before the data arrived still
 * takes effect. filter does nothing while mSearchList is null, then updates the adapter and shows
 * the empty text when nothing matches.
 */
package com.pritalia.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.ui.adapter.MultipleSearchAdapter;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.model.SearchList;
import com.pritalia.ui.viewmodel.SearchViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.AppHomepage;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.MainMenuItem;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Global search: stores and restaurants, services, menu entries and store and restaurant
 * categories, filtered as the user types. A result opens its detail screen, its list or its URL;
 * its pin opens the map.
 */
public class SearchFragment extends URContainerFragment {

    private SearchViewModel searchViewModel;

    private MultipleSearchAdapter mAdapter;

    /**
     * Null until the first list is delivered; filter returns early while it is null.
     */
    private SearchList mSearchList;

    private EditText mSearchField;

    private RecyclerView mRecyclerView;

    private TextView mEmptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        searchViewModel.loadSearchList();
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void afterSetContentView() {
        mSearchField = findViewById(R.id.search_field);
        mRecyclerView = findViewById(R.id.search_recycler_view);
        mEmptyText = findViewById(R.id.search_empty_text);

        mSearchField.setHint(getString("search_placeholder"));
        mEmptyText.setText(getString("search_no_result"));

        mAdapter = new MultipleSearchAdapter(getActivity(), getActivity(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters using the full field text, not just the changed span.
                filter(s.toString());
            }
        });

        // The lists are kept by the view model, so a view created again shows them at once.
        showLoader();
        searchViewModel.getSearchListLiveData().observe(getViewLifecycleOwner(), searchList -> {
            // The loader is removed on each delivered list, not only the first.
            removeLoader();
            mSearchList = searchList;
            fillAdapter();
            // Reapplying the current text keeps the visible results in step with the field after a
            // new list.
            filter(mSearchField.getText().toString());
        });
        searchViewModel.getStatus().observe(getViewLifecycleOwner(), state -> {
            // Only ERROR changes the screen here; other status values are ignored.
            if (State.ERROR.equals(state)) {
                showErrorView();
            }
        });

        Analytics.getInstance(getContext()).screenView("search", "search");
    }

    /**
     * Gives the adapter every searchable item: stores then restaurants, services, the home page's
     * menu entries and the categories.
     */
    private void fillAdapter() {
        // Stores come first and restaurants after them, in one retailer list; a null part is
        // skipped.
        List<CenterRetailer> retailers = new ArrayList<>();
        if (mSearchList.getStores() != null) {
            retailers.addAll(mSearchList.getStores());
        }
        if (mSearchList.getRestaurants() != null) {
            retailers.addAll(mSearchList.getRestaurants());
        }
        // Menus stay null when the client has no homepage. Unlike the other lists, they are passed
        // as null rather than as an empty list.
        List<MainMenuItem> menus = null;
        AppHomepage homepage = ProxyClient.INSTANCE.getAppHomepage();
        if (homepage != null) {
            menus = homepage.getMainMenuItems();
        }
        mAdapter.setAllItems(retailers,
                mSearchList.getServices() != null ? mSearchList.getServices() : new ArrayList<>(),
                menus,
                mSearchList.getStoreCategories() != null ? mSearchList.getStoreCategories() : new ArrayList<>(),
                mSearchList.getRestaurantCategories() != null ? mSearchList.getRestaurantCategories() : new ArrayList<>());
    }

    /**
     * Keeps the items whose name contains the query, ignoring case and accents; an empty query
     * shows every item again.
     */
    private void filter(String query) {
        if (mSearchList == null) {
            return;
        }
        // NFD splits an accented letter into its base letter plus a combining mark, and the regex
        // removes the marks. For example, " Café " trims to "Café" and becomes "Cafe".
        String constraint = Normalizer.normalize(query.trim(), Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        int count;
        if (constraint.isEmpty()) {
            // The adapter keeps its last filtered lists for an empty pattern, so they are reset.
            fillAdapter();
            // After the refill, the adapter reports how many items it now holds; this feeds the
            // empty-text check.
            count = mAdapter.getmItemsFiltered();
        } else {
            // Pattern.quote makes characters such as "." or "(" match literally. UNICODE_CASE
            // extends case folding beyond ASCII letters. filter returns the match count.
            count = mAdapter.filter(Pattern.compile(Pattern.quote(constraint), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
        }
        // One full refresh covers both branches, since either may change every section of the
        // adapter.
        mAdapter.notifyDataSetChanged();
        // A count of 0 shows "no result"; any match hides it.
        mEmptyText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTitle(Context context) {
        return getString("actionbar_search");
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }
}
