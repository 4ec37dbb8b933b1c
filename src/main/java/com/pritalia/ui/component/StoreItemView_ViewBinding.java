/*
 * Connects StoreItemView's view fields to the cell's child views and clears them again. The
 * constructor looks up each id under the source view and assigns it to the matching field. unbind
 * nulls those same fields and may be called only once. The id-to-field pairs here must stay in
 * step with the @BindView annotations in StoreItemView.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class StoreItemView_ViewBinding implements Unbinder {
  private StoreItemView target;

  @UiThread
  public StoreItemView_ViewBinding(StoreItemView target) {
    // StoreItemView inflates its layout into itself, so the view serves as both the target and the
    // lookup root.
    this(target, target);
  }

  @UiThread
  public StoreItemView_ViewBinding(StoreItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.areaLevel =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_txtLevel, "field 'areaLevel'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    // offersLayout is declared as a plain View, so the untyped lookup is enough.
    target.offersLayout = Utils.findRequiredView(source, R.id.boutique_item_offers, "field 'offersLayout'");
    target.offersPicto =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_picto, "field 'offersPicto'", ImageView.class);
    target.offersText =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_count, "field 'offersText'", TextView.class);
    target.newStore =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_newStore, "field 'newStore'", TextView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.store_bookmark, "field 'bookmark'", ImageView.class);

    target.waitLayoutContainer =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_wait_container, "field 'waitLayoutContainer'",
            LinearLayout.class);
    target.scheduleLayoutContainer =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_schedule_container, "field 'scheduleLayoutContainer'",
            LinearLayout.class);
    target.personalQLayoutContainer =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_personalQ_container, "field 'personalQLayoutContainer'",
            LinearLayout.class);

    target.waitLayoutText =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_wait_text, "field 'waitLayoutText'", TextView.class);
    target.scheduleLayoutText =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_schedule_text, "field 'scheduleLayoutText'",
            TextView.class);
    target.personalQLayoutText =
        Utils.findRequiredViewAsType(source, R.id.boutique_item_personalQ_text, "field 'personalQLayoutText'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreItemView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is dropped first, then every field set by the constructor is nulled.
    this.target = null;

    target.title = null;
    target.areaLevel = null;
    target.image = null;
    target.offersLayout = null;
    target.offersPicto = null;
    target.offersText = null;
    target.newStore = null;
    target.bookmark = null;
    target.waitLayoutContainer = null;
    target.scheduleLayoutContainer = null;
    target.personalQLayoutContainer = null;

    target.waitLayoutText = null;
    target.scheduleLayoutText = null;
    target.personalQLayoutText = null;
  }
}
