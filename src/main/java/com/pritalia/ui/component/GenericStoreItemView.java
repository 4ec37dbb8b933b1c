package com.pritalia.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

/**
 * Base of the retailer rows of the A-Z lists (StoreItemView, TouchPointView): each subclass
 * inflates its own cell into itself and binds a CenterRetailer.
 */
public abstract class GenericStoreItemView extends LinearLayout implements GenericListElementView<CenterRetailer> {

    public GenericStoreItemView(Context context) {
        super(context);
    }

    public GenericStoreItemView(Context context, AttributeSet attrs) {
        // Adds nothing of its own: subclasses get a bare LinearLayout and must set their own
        // content and orientation.
        super(context, attrs);
    }
}
