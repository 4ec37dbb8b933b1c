/*
 * Row of a generic list adapter for CenterParking items. init inflates parking_item and looks up
 * the two text views once. bind rewrites both views on every call, so a reused row shows only the
 * latest item.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.prinedor.proxyclient.model.remote.CenterParking;

/**
 * Row of the parking screen: a parking zone and its count of free places.
 */
public class ParkingItemView extends LinearLayout implements GenericListElementView<CenterParking> {

    private TextView zone;
    private TextView availablePlaces;

    public ParkingItemView(Context context) {
        super(context);
        init(context);
    }

    public ParkingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.parking_item, this);
        zone = findViewById(R.id.parking_item_zone);
        availablePlaces = findViewById(R.id.parking_item_available_places);
    }

    @Override
    public void bind(CenterParking item, int position, int sectionId) {
        zone.setText(item.getZone());
        // The count is passed twice: first to choose the plural form, then as the format argument,
        // so counts such as 1 and 12 can use different wordings with the number written in.
        availablePlaces.setText(getResources().getQuantityString(R.plurals.parking_available_places,
                item.getAvailablePlaces(), item.getAvailablePlaces()));
    }
}
