/*
 * Feeds a ViewPager with a fixed list of PagerFragments. Each page position maps straight to the
 * fragment at that index in the list. Each page's title comes from that fragment's getPagerTitle,
 * called with the context given at construction.
 */
package com.pritalia.ui.common.pageradapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pritalia.ui.fragment.common.PagerFragment;

import java.util.List;

/**
 * Pages of PagerFragments, each titled by its own pager title.
 */
public class URFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<PagerFragment> mFragments;
    private final Context mContext;

    public URFragmentPagerAdapter(FragmentManager fragmentManager, List<PagerFragment> fragments, Context context) {
        // With this behaviour only the page on screen is resumed and the others stop at STARTED,
        // so a fragment's onResume marks the moment its page becomes the visible one.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getPagerTitle(mContext);
    }
}
