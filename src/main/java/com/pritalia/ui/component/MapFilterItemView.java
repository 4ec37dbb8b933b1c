/*
 * Inflates the map filter row layout and binds its logo, name and location views. Both
 * constructors go through init, so a row built in code or from XML has the same children.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;

/**
 * Store row of the map's filter list: logo, name and location.
 */
public class MapFilterItemView extends LinearLayout {

    @BindView(R.id.boutique_item_iv) ImageView boutiqueLogo;
    @BindView(R.id.boutique_item_txtTitle) TextView boutiqueName;
    @BindView(R.id.boutique_item_txtLevel) TextView boutiqueLocation;

    public MapFilterItemView(Context context) {
        super(context);
        init(context);
    }

    public MapFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.map_filter_item, this);
        // ButterKnife finds the ids among the children inflate just added, so these two calls must
        // stay in this order.
        ButterKnife.bind(this);
    }
}
