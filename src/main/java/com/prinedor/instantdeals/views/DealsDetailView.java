package com.prinedor.instantdeals.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view showing one deal's detail. ActivateDealDialog calls {@link #callActivateDealAPI()} once
 * the customer confirms; the view that shows the deal activates it with the instant-deals back end.
 */
public abstract class DealsDetailView extends FrameLayout {

    public DealsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Activates the shown deal for the connected customer.
     */
    public abstract void callActivateDealAPI();
}
