package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's toolbar, as named by the layouts (container_main, activity_fingerprint,
 * activity_registration_terms). It adds nothing to the AppCompat toolbar; having its own class lets
 * the layouts and BindingAdapters tell it from other toolbars.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    /**
     * Layouts inflate the toolbar through this constructor.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes a default style attribute through, the same way the AppCompat toolbar does.
     */
    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
