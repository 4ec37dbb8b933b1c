/*
 * Builds the favourites screen as a tabbed pager. afterSetContentView fills mTypes from the
 * centre's flags, gives the pager a FragmentStatePagerAdapter over those types and links the tab
 * indicator to it. Each page is a new BookmarkPageFragment for its type, and each tab title comes
 * from getTabTitle. The adapter reads mTypes by position, so the list and the pager must stay in
 * step.
 */
package com.pritalia.ui.fragment.account.bookmark;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Center;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites, one tab a bookmark type (stores, restaurants, offers, news), each a
 * BookmarkPageFragment. The optional argument BOOKMARK_TAB_TYPE (a bookmark type) opens its tab.
 */
public class BookmarkFragment extends URContainerFragment {

    public static final String BOOKMARK_TAB_TYPE = "BOOKMARK_TAB_TYPE";

    public static final String TYPE_STORE = "store";
    public static final String TYPE_RESTAURANT = "restaurant";
    public static final String TYPE_OFFER = "offer";
    public static final String TYPE_NEWS = "news";

    /**
     * The tab order is fixed as store, restaurant, offer, news, minus the types the centre lacks.
     * The adapter reads this list by position.
     */
    private final List<String> mTypes = new ArrayList<>();

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    public String getTitle(Context context) {
        return getString("bookmark_title");
    }

    @Override
    protected void afterSetContentView() {
        TabPageIndicator indicator = findViewById(R.id.bookmark_pager_indicator);
        ViewPager viewPager = findViewById(R.id.bookmark_pager);

        // Cleared before refilling, because the view, and this method with it, can be created
        // again while the fragment instance lives on.
        mTypes.clear();
        mTypes.addAll(getBookmarkTypes());

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at STARTED, so only the
        // visible page reaches RESUMED.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Creates a fresh page on each call. The state adapter restores saved pages
                // itself, so no instance is kept here.
                return BookmarkPageFragment.newInstance(mTypes.get(position));
            }

            @Override
            public int getCount() {
                return mTypes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getTabTitle(mTypes.get(position));
            }
        });
        indicator.setViewPager(viewPager);

        String asked = getArguments() != null ? getArguments().getString(BOOKMARK_TAB_TYPE) : null;
        // indexOf gives -1 for a type that has no tab, for example "news" when the centre has no
        // news.
        int position = asked != null ? mTypes.indexOf(asked) : -1;
        // Position 0 is already selected, so only later tabs need moving. A result of -1 leaves
        // the first tab selected.
        if (position > 0) {
            indicator.setCurrentItem(position);
        }
    }

    /**
     * The types the centre has content of; all of them while the home page is not loaded.
     */
    private List<String> getBookmarkTypes() {
        Center center = ProxyClient.INSTANCE.getAppHomepage() != null ? ProxyClient.INSTANCE.getAppHomepage().getCenter() : null;
        List<String> types = new ArrayList<>();
        // A missing home page or null center keeps all four types. For example, a centre with only
        // stores and news gives two tabs: store, then news.
        if (center == null || center.getHasStores()) {
            types.add(TYPE_STORE);
        }
        if (center == null || center.getHasRestaurants()) {
            types.add(TYPE_RESTAURANT);
        }
        if (center == null || center.getHasOffers()) {
            types.add(TYPE_OFFER);
        }
        if (center == null || center.getHasNews()) {
            types.add(TYPE_NEWS);
        }
        return types;
    }

    private String getTabTitle(String type) {
        switch (type) {
            case TYPE_RESTAURANT:
                return getString("menu_restaurants");
            case TYPE_OFFER:
                return getString("menu_offers");
            case TYPE_NEWS:
                return getString("bookmark_tab_news");
            default:
                // TYPE_STORE and any unknown value share the stores title.
                return getString("menu_stores");
        }
    }
}
