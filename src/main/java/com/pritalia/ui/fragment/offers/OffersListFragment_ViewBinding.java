/*
 * Finds the eight views that OffersListFragment needs inside a source view and assigns them to its
 * fields, without attaching any listeners. Every lookup is required, so a layout without one of
 * these ids fails while binding. unbind nulls the same fields and can be called only once.
 */
package com.pritalia.ui.fragment.offers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.component.OfferMultiSpinner;

public class OffersListFragment_ViewBinding implements Unbinder {
  private OffersListFragment target;

  @UiThread
  public OffersListFragment_ViewBinding(OffersListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.offers_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The two empty views are looked up without a type cast, because the fragment holds them as
    // plain View fields.
    target.emptyViewAll = Utils.findRequiredView(source, R.id.emptyview_all, "field 'emptyViewAll'");
    target.emptyViewFavorites = Utils.findRequiredView(source, R.id.emptyview_favorite, "field 'emptyViewFavorites'");
    target.multiSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.multi_spinnerLayout, "field 'multiSpinnerLayout'", LinearLayout.class);
    // The multi spinner must be an OfferMultiSpinner, because the fragment calls its selection and
    // update methods.
    target.mMultiSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_offers_list_multi_spinner, "field 'mMultiSpinner'", OfferMultiSpinner.class);
    target.noOffers = Utils.findRequiredViewAsType(source, R.id.no_offers, "field 'noOffers'", TextView.class);
    target.favoriteOffers = Utils.findRequiredViewAsType(source, R.id.favorite_offers, "field 'favoriteOffers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersListFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped; no listeners were set here, so there are none to remove.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyViewAll = null;
    target.emptyViewFavorites = null;
    target.multiSpinnerLayout = null;
    target.mMultiSpinner = null;
    target.noOffers = null;
    target.favoriteOffers = null;
  }
}
