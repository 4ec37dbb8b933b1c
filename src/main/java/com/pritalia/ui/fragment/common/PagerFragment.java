package com.pritalia.ui.fragment.common;

import android.content.Context;

/**
 * A screen shown as a page of a tabbed pager.
 */
public abstract class PagerFragment extends URFragment {

    public abstract String getPagerTitle(Context context);
}
