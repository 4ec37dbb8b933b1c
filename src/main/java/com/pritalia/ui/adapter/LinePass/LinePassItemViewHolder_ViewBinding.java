/*
 * Connects LinePassItemViewHolder's annotated fields to views in its item layout and later clears
 * them. ButterKnife.bind in the holder finds this class by its name. The constructor looks up each
 * id under the given root view and assigns the result to the matching field, and unbind() nulls
 * those fields again.
 */
package com.pritalia.ui.adapter.LinePass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class LinePassItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; unbind() sets it to null to mark the bindings as cleared.
   */
  private LinePassItemViewHolder target;

  @UiThread
  public LinePassItemViewHolder_ViewBinding(LinePassItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name appears in that error.
    target.cellStoreContainer = Utils.findRequiredViewAsType(source, R.id.cell_store_container, "field 'cellStoreContainer'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.areaLevel = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtLevel, "field 'areaLevel'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    // offersLayout is declared as a plain View, so no type check is needed.
    target.offersLayout = Utils.findRequiredView(source, R.id.boutique_item_offers, "field 'offersLayout'");
    target.offersPicto = Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_picto, "field 'offersPicto'", ImageView.class);
    target.offersText = Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_count, "field 'offersText'", TextView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.store_bookmark, "field 'bookmark'", ImageView.class);
    target.waitLayoutContainer = Utils.findRequiredViewAsType(source, R.id.boutique_item_wait_container, "field 'waitLayoutContainer'", LinearLayout.class);
    target.scheduleLayoutContainer = Utils.findRequiredViewAsType(source, R.id.boutique_item_schedule_container, "field 'scheduleLayoutContainer'", LinearLayout.class);
    target.personalQLayoutContainer = Utils.findRequiredViewAsType(source, R.id.boutique_item_personalQ_container, "field 'personalQLayoutContainer'", LinearLayout.class);
    target.waitLayoutText = Utils.findRequiredViewAsType(source, R.id.boutique_item_wait_text, "field 'waitLayoutText'", TextView.class);
    target.scheduleLayoutText = Utils.findRequiredViewAsType(source, R.id.boutique_item_schedule_text, "field 'scheduleLayoutText'", TextView.class);
    target.personalQLayoutText = Utils.findRequiredViewAsType(source, R.id.boutique_item_personalQ_text, "field 'personalQLayoutText'", TextView.class);
  }

  /**
   * Nulls exactly the fourteen fields the constructor set; the holder's binding and injected
   * fields are not touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    LinePassItemViewHolder target = this.target;
    // A second call to unbind() throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellStoreContainer = null;
    target.title = null;
    target.areaLevel = null;
    target.image = null;
    target.offersLayout = null;
    target.offersPicto = null;
    target.offersText = null;
    target.bookmark = null;
    target.waitLayoutContainer = null;
    target.scheduleLayoutContainer = null;
    target.personalQLayoutContainer = null;
    target.waitLayoutText = null;
    target.scheduleLayoutText = null;
    target.personalQLayoutText = null;
  }
}
