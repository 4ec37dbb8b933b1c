/*
 * Shows one bookmark type's saved items in a RecyclerView, or an empty message with a button that
 * opens the list of that type. The type is read from the arguments in onCreate.
 * afterSetContentView binds the layout, reads the ids from mDataManager and, when there are any,
 * asks the matching view model to load them as one comma-joined string. The view model's LiveData
 * then decides between the list and the message. Once a list is shown, an adapter observer
 * switches back to the message when its rows drop to none.
 */
package com.pritalia.ui.fragment.account.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.databinding.PageBookmarkBinding;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.bookmark.BookmarkNewsAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkOffersAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkStoresAdapter;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.viewmodel.BookmarkNewsViewModel;
import com.pritalia.ui.viewmodel.BookmarkOffersViewModel;
import com.pritalia.ui.viewmodel.BookmarkRetailersViewModel;

import java.util.List;

/**
 * One tab of BookmarkFragment: the user's bookmarks of one type (argument BOOKMARK_TAB_TYPE:
 * "store", "restaurant", "offer" or "news"), loaded by their ids, or a message and a link to the
 * list of that type when there are none.
 */
public class BookmarkPageFragment extends URContainerFragment {

    /**
     * Stores is the fallback when there are no arguments.
     */
    private String mType = BookmarkFragment.TYPE_STORE;
    /**
     * Set in afterSetContentView. Every show method reads it, so none of them may run before the
     * view is built.
     */
    private PageBookmarkBinding mBinding;

    /**
     * The type travels in the arguments, so it survives the fragment being recreated.
     */
    public static BookmarkPageFragment newInstance(String type) {
        BookmarkPageFragment fragment = new BookmarkPageFragment();
        Bundle args = new Bundle();
        args.putString(BookmarkFragment.BOOKMARK_TAB_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns the default both for a missing key and for a null value
            // stored under the key.
            mType = getArguments().getString(BookmarkFragment.BOOKMARK_TAB_TYPE, BookmarkFragment.TYPE_STORE);
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.page_bookmark;
    }

    /**
     * The title of the hosting BookmarkFragment, which a page sets again when it resumes.
     */
    @Override
    public String getTitle(Context context) {
        return getString("bookmark_title");
    }

    @Override
    protected void afterSetContentView() {
        mBinding = PageBookmarkBinding.bind(getMainLayout());
        mBinding.accountBookmarkRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.accountEmptyText.setText(getString(getEmptyTextKey()));
        mBinding.accountEmptyButton.setText(getString("bookmark_empty_cta"));
        // The link is built from the app's own scheme string plus the list target, for example
        // ending in menu?target=offers. The click does nothing when the host is not a
        // ContainerActivity.
        mBinding.accountEmptyButton.setOnClickListener(v -> {
            if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).goToURL(getString(R.string.app_scheme) + "://menu?target=" + getListTarget(), true);
            }
        });

        // With no stored ids, no view model is created and no load starts.
        List<String> ids = mDataManager.getBookmarkIds(mType);
        if (ids.isEmpty()) {
            showEmpty();
            return;
        }
        // Neither list nor message while loading.
        mBinding.accountEmptyLayout.setVisibility(View.GONE);
        // For example, ids 12 and 40 become "12,40", the single string that each load method
        // takes.
        String joinedIds = TextUtils.join(",", ids);
        switch (mType) {
            case BookmarkFragment.TYPE_OFFER:
                // ViewModelProviders.of(this) scopes the view model to the fragment, so it
                // outlives a view rebuild. The observer is tied to the view's lifecycle and is
                // removed along with it.
                BookmarkOffersViewModel offersViewModel = ViewModelProviders.of(this).get(BookmarkOffersViewModel.class);
                offersViewModel.getOffersLiveData().observe(getViewLifecycleOwner(), offers -> {
                    // An empty result shows the message, even when ids were stored.
                    if (offers.isEmpty()) {
                        showEmpty();
                    } else {
                        // Each emission builds a new adapter, and showList registers a new
                        // observer on it.
                        BookmarkOffersAdapter adapter = new BookmarkOffersAdapter((ContainerActivity) requireActivity());
                        adapter.setData(offers);
                        showList(adapter);
                    }
                });
                offersViewModel.loadBookmarkOfferList(joinedIds);
                break;
            case BookmarkFragment.TYPE_NEWS:
                BookmarkNewsViewModel newsViewModel = ViewModelProviders.of(this).get(BookmarkNewsViewModel.class);
                newsViewModel.getNewsLiveData().observe(getViewLifecycleOwner(), news -> {
                    if (news.isEmpty()) {
                        showEmpty();
                    } else {
                        BookmarkNewsAdapter adapter = new BookmarkNewsAdapter((ContainerActivity) requireActivity());
                        adapter.setData(news);
                        showList(adapter);
                    }
                });
                newsViewModel.loadBookmarkNewsList(joinedIds);
                break;
            // Stores, restaurants and any other value share the retailers view model. mType is
            // passed to the load so that the view model knows which kind is asked for.
            default:
                BookmarkRetailersViewModel retailersViewModel = ViewModelProviders.of(this).get(BookmarkRetailersViewModel.class);
                retailersViewModel.getRetailersLiveData().observe(getViewLifecycleOwner(), retailers -> {
                    if (retailers.isEmpty()) {
                        showEmpty();
                    } else {
                        BookmarkStoresAdapter adapter = new BookmarkStoresAdapter((ContainerActivity) requireActivity());
                        adapter.setData(retailers);
                        showList(adapter);
                    }
                });
                retailersViewModel.loadRetailerList(joinedIds, mType);
                break;
        }
    }

    /**
     * Shows the rows; the message comes back when the last bookmark is removed from the list.
     */
    private void showList(RecyclerView.Adapter<?> adapter) {
        // onChanged covers a full refresh and onItemRangeRemoved covers a removal. Other
        // notifications, such as insertions, leave the visibility as it is.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmptyWhenNoRow(adapter);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showEmptyWhenNoRow(adapter);
            }
        });
        // The adapter is set before the visibility swap, so the list appears with its rows already
        // in place.
        mBinding.accountBookmarkRecycler.setAdapter(adapter);
        mBinding.accountBookmarkRecycler.setVisibility(View.VISIBLE);
        mBinding.accountEmptyLayout.setVisibility(View.GONE);
    }

    private void showEmptyWhenNoRow(@NonNull RecyclerView.Adapter<?> adapter) {
        // Only reacts when the count reaches zero. For example, removing one of three rows keeps
        // the list visible.
        if (adapter.getItemCount() == 0) {
            showEmpty();
        }
    }

    private void showEmpty() {
        mBinding.accountBookmarkRecycler.setVisibility(View.GONE);
        mBinding.accountEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keys passed to getString. Any type outside the three cases gets the stores key.
     */
    private String getEmptyTextKey() {
        switch (mType) {
            case BookmarkFragment.TYPE_RESTAURANT:
                return "restaurants_empty_favorite_restaurants";
            case BookmarkFragment.TYPE_OFFER:
                return "offers_empty_favorite_offers";
            case BookmarkFragment.TYPE_NEWS:
                return "news_empty_favorite_news";
            default:
                return "stores_empty_favorite_stores";
        }
    }

    /**
     * The menu target of the list of this type, for ContainerActivity.goToURL.
     */
    private String getListTarget() {
        // Uses the same fallback as getEmptyTextKey, so an unknown type links to "stores".
        switch (mType) {
            case BookmarkFragment.TYPE_RESTAURANT:
                return "restaurants";
            case BookmarkFragment.TYPE_OFFER:
                return "offers";
            case BookmarkFragment.TYPE_NEWS:
                return "news";
            default:
                return "stores";
        }
    }
}
