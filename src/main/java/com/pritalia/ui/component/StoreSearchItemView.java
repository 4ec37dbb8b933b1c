/*
 * Shows one store in search results: its name, offer count, logo and a button that opens the map
 * at the store's first location. bind fills the row and wires the button, and
 * setDirectionClickInfos builds the map fragment and hands it to the host activity.
 * hideLocationButton is fixed at construction and suppresses the button for every store bound to
 * this view.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.Store;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;

public class StoreSearchItemView extends LinearLayout implements GenericListElementView<Store> {
  private static final Logger LOGGER = Logger.getLogger(OffersDetailFragment.class);

  @BindView(R.id.boutique_item_iv) ImageView image;
  @BindView(R.id.boutique_item_txtTitle) TextView title;
  @BindView(R.id.redirection_btn) LinearLayout redirection;
  @BindView(R.id.boutique_item_offerCount) TextView offerCount;

  private boolean hideLocationButton;

  public StoreSearchItemView(Context context, boolean hideLocationButton) {
    super(context);
    this.hideLocationButton = hideLocationButton;
    ButterKnife.bind(this, inflate(context, R.layout.cell_search, this));
  }

  public StoreSearchItemView(Context context) {
    super(context);
    this.hideLocationButton = false;
    ButterKnife.bind(this, inflate(context, R.layout.cell_search, this));
  }

  @Override public void bind(Store store, int position, int sectionId) {
    title.setText(store.getName());
    // The offer text is the list size plus the localized label, so 3 offers give "3 " followed by
    // the label, and an empty list gives an empty string.
    offerCount.setText(Utils.isNotEmptyList(store.getOffers()) ?
        store.getOffers().size() + " " + getResources().getString(R.string.stores_details_offers) :
        "");

    if (StringUtils.isNotEmpty(store.getLogo())) {
      ImageUtils.loadImageIntoView(getContext(), image, store.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
    } else {
      Glide.with(getContext()).clear(image);
      image.setImageDrawable(null);
    }

    // INVISIBLE rather than GONE keeps the button's space in the layout when it is not shown.
    if (Utils.isNotEmptyList(store.getLocations()) && !hideLocationButton) {
      redirection.setVisibility(View.VISIBLE);

      redirection.setOnClickListener(v -> {
        // Locations are checked again at click time, and only the first one becomes the map
        // target.
        if (Utils.isNotEmptyList(store.getLocations())) {
          Analytics.getInstance(getContext()).mapGeoLocation("search", store.getRetailerName());
          setDirectionClickInfos(store.getLocations().get(0), store.getName());
        }
      });
    } else {
      redirection.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Does nothing for an empty location id; otherwise it passes the id under MAP_PLACE_KEY to a new
   * map fragment.
   */
  public void setDirectionClickInfos(String locationId, String storeName) {
    if (!Utils.isStringEmpty(locationId)) {
      VMEContainerFragment mapFragment = new VMEContainerFragment();
      LOGGER.d(locationId + " " + storeName);
      Bundle args = new Bundle();
      args.putString("MAP_PLACE_KEY", locationId);
      mapFragment.setArguments(args);
      // The view's context must be a ContainerActivity, or this cast throws.
      ContainerActivity activity = (ContainerActivity) getContext();

      if (activity != null) {
        activity.changeMainFragment(mapFragment, true, false);
      }
    }
  }
}
