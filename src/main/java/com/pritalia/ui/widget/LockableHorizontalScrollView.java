package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of the home page's language flags. The screen only shows or hides it, so it
 * scrolls like a plain HorizontalScrollView.
 */
public class LockableHorizontalScrollView extends HorizontalScrollView {

    public LockableHorizontalScrollView(Context context) {
        super(context);
    }

    /**
     * Layouts inflate the view through this constructor; neither constructor changes any scrolling
     * behaviour.
     */
    public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
