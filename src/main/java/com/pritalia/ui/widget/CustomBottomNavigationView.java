package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom tab bar of the main container. A screen that is shown by other means than a tap on the bar
 * (back navigation, a link) calls {@link #setUpdateIcon(boolean)} with true and then
 * {@link #setSelectedItemId(int)}: that selection only moves the highlighted tab to the screen's own
 * item, without telling the item-selected listener, which would open the screen a second time.
 */
public class CustomBottomNavigationView extends BottomNavigationView {

    /** When true, the next setSelectedItemId only updates the selected tab; reset after use. */
    private boolean mUpdateIcon;

    public CustomBottomNavigationView(Context context) {
        super(context);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateIcon(boolean updateIcon) {
        // The flag stays set until the next setSelectedItemId call, which it then keeps from
        // reaching the listener.
        mUpdateIcon = updateIcon;
    }

    @Override
    public void setSelectedItemId(int itemId) {
        if (mUpdateIcon) {
            // Cleared before anything else, so only this one call skips the listener, even when
            // the id is not in the menu.
            mUpdateIcon = false;
            // Checking the item is what the bar itself does once a listener accepts a selection; it
            // redraws the icons and labels with this item selected.
            MenuItem item = getMenu().findItem(itemId);
            if (item != null) {
                item.setChecked(true);
            }
            return;
        }
        // The normal path tells the item-selected listener, which may open the screen.
        super.setSelectedItemId(itemId);
    }
}
