package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Link text of the sign-up form's terms of use; it keeps its content in place like
 * {@link UnScrollableTextView}.
 */
public class NoScrollTextView extends UnScrollableTextView {

    public NoScrollTextView(Context context) {
        super(context);
    }

    /**
     * Layouts inflate the view through this constructor; the parent class keeps the content still.
     */
    public NoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
