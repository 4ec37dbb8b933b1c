/*
 * Shows a tabbed pager listing stores, restaurants or another target kind, chosen by the TARGET
 * argument. onCreate fixes mTarget and the title. afterSetContentView then binds the pager views,
 * logs the first screen view, builds the page list, and wires the adapter, indicator and
 * page-change analytics, so it relies on onCreate having run first. Every target gets an
 * alphabetical page, and only stores and restaurants add a categories page. The tutorial for the
 * target is requested at most once per instance.
 */
package com.pritalia.ui.fragment.stores;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.ui.common.pageradapter.URFragmentPagerAdapter;
import com.pritalia.ui.fragment.common.PagerFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment extends URContainerFragment {

    /**
     * This is the argument key read in onCreate. It is also passed on to both child pages.
     */
    public static String TARGET = "list_target";

    /**
     * Keeps the value "stores" when the fragment has no arguments at all, so the code below always
     * has a non-null target.
     */
    private String mTarget = "stores";
    private String title;

    @BindView(R.id.boutiques_list_pager_indicator)
    TabPageIndicator indicator;
    @BindView(R.id.boutiques_list_pager)
    ViewPager viewPager;

    /**
     * Not saved in the instance state Bundle, so a new instance of this fragment requests the
     * tutorial again.
     */
    private boolean tutoShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Get the target
        if (getArguments() != null) {

            // getString with a default returns "stores" when the key is absent, for example when
            // the fragment has an arguments Bundle but no TARGET in it.
            mTarget = getArguments().getString(TARGET, "stores");
            // Any other target (establishment) leaves title null: getTitle then gives the label of
            // the menu item that opened it.
            if (mTarget.equals("restaurants"))
                title = getString("menu_restaurants");
            else if (mTarget.equals("stores"))
                title = getString("menu_stores");
        }

    }

    @Override
    public String getTitle(Context context) {
        // The title stays null when there are no arguments or when the target is neither
        // restaurants nor stores. In those cases the parent's title is used.
        return title != null ? title : super.getTitle(context);
    }


    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_boutiques_list;
    }

    @Override
    protected void afterSetContentView() {

        // Binding must happen before indicator and viewPager are used below; otherwise both fields
        // are still null.
        ButterKnife.bind(this, getMainLayout());

        // analytics: any target other than restaurants is tracked as stores
        if (mTarget.equals("restaurants")) {
            Analytics.getInstance(getContext()).screenView("restaurants/all", "restaurants");
        } else {
            Analytics.getInstance(getContext()).screenView("stores/all", "stores");
        }

        final List<PagerFragment> list = new ArrayList<PagerFragment>();
        // Alphabetical list
        PagerFragment fragStore = new AlphabeticalListFragment();
        Bundle itemBundle = new Bundle();
        // The same Bundle object is given to the alphabetical page and, where present, to the
        // categories page, so both read the same TARGET.
        itemBundle.putString(TARGET, mTarget);
        fragStore.setArguments(itemBundle);
        list.add(fragStore);

        // Targets other than stores and restaurants fall through with no case. A target of
        // "establishment", for example, leaves the list with one page.
        switch (mTarget) {
            case "stores":
            case "restaurants":
                PagerFragment fragCategories = new StoreCategoriesFragment();
                fragCategories.setArguments(itemBundle);
                list.add(fragCategories);
                break;
        }

        final URFragmentPagerAdapter adapter = new URFragmentPagerAdapter(
                getChildFragmentManager(), list, getActivity());

        // ViewPager
        viewPager.setAdapter(adapter);

        // The indicator is attached only after the adapter is set, because TabPageIndicator
        // requires the pager to have an adapter when it is attached.
        indicator.setViewPager(viewPager);

        // Page change listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are recognised by comparing their displayed title with resource strings. A
                // title that matches none of the four logs no screen view. The first page's view
                // is logged upfront above, because this listener is added after setup.
                String title = list.get(position).getPagerTitle(getActivity());
                if (title.equals(getString("stores_menu_stores"))) {
                    Analytics.getInstance(getContext()).screenView("stores/all", "stores");
                } else if (title.equals(getString("stores_menu_categories"))) {
                    Analytics.getInstance(getContext()).screenView("stores/categories", "stores");
                } else if (title.equals(getString("restaurant_menu_restaurants"))) {
                    Analytics.getInstance(getContext()).screenView("restaurants/all", "restaurants");
                } else if (title.equals(getString("restaurant_menu_categories"))) {
                    Analytics.getInstance(getContext()).screenView("restaurants/categories", "restaurants");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // show tuto
        if (!tutoShown) {
            tutoShown = true;
            showTutorials(mTarget);
        }
    }

}
