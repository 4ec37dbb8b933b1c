package com.pritalia.ui.fragment.common;

import android.content.Context;

/**
 * A screen shown as a page of a tabbed pager; a container screen, since a page (e.g. a category's
 * alphabetical list) can also be opened on its own.
 */
public abstract class PagerFragment extends URContainerFragment {

    /**
     * The label of this page's tab.
     */
    public abstract String getPagerTitle(Context context);

    /** A page takes the title of the screen whose pager shows it. */
    @Override
    public String getTitle(Context context) {
        // Outside a container screen, for instance when opened on its own, the page keeps its own
        // title.
        return getParentFragment() instanceof URContainerFragment ? ((URContainerFragment) getParentFragment()).getTitle(context) : super.getTitle(context);
    }
}
