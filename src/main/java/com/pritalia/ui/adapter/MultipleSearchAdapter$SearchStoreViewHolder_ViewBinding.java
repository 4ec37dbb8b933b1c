/*
 * Binds the six views of a store search cell to the holder's fields by id when the holder is
 * created, and sets them back to null on unbind. Every lookup is required, so a missing id stops
 * the holder from being built. The store cell shares its title, image and location button ids with
 * the service and menu cells.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MultipleSearchAdapter$SearchStoreViewHolder_ViewBinding implements Unbinder {
  private MultipleSearchAdapter.SearchStoreViewHolder target;

  @UiThread
  public MultipleSearchAdapter$SearchStoreViewHolder_ViewBinding(MultipleSearchAdapter.SearchStoreViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.offerCount = Utils.findRequiredViewAsType(source, R.id.boutique_item_offerCount, "field 'offerCount'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    // newStore is found without a class check because the holder declares it as a plain View.
    target.newStore = Utils.findRequiredView(source, R.id.boutique_item_newStore, "field 'newStore'");
    target.redirection = Utils.findRequiredViewAsType(source, R.id.redirection_btn, "field 'redirection'", LinearLayout.class);
    target.searchCellOfferTagContainer = Utils.findRequiredViewAsType(source, R.id.search_cell_offer_tag_container, "field 'searchCellOfferTagContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSearchAdapter.SearchStoreViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.offerCount = null;
    target.image = null;
    target.newStore = null;
    target.redirection = null;
    target.searchCellOfferTagContainer = null;
  }
}
