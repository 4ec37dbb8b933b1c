/*
 * Inflates the floor indicator layout into this FrameLayout and binds its container, arrow and
 * floor name views through ButterKnife. Both constructors run the same init, so a view built in
 * code or from XML gets the same children.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;

/**
 * Map indicator pointing to another floor: an arrow (up or down) over the floor's name.
 */
public class FloorIndicatorView extends FrameLayout {

    @BindView(R.id.floor_indicator_container) LinearLayout container;
    @BindView(R.id.floor_indicator_arrow) ImageView arrow;
    @BindView(R.id.floor_indicator_number) TextView floor;

    public FloorIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public FloorIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.floor_indicator, this);
        // Binding has to come after inflate, since the bound ids belong to the inflated children.
        ButterKnife.bind(this);
    }
}
