/*
 * Binds MapFilterItemView's logo image and its name and location texts from the view's own layout
 * using ButterKnife, and clears them in unbind.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MapFilterItemView_ViewBinding implements Unbinder {
  private MapFilterItemView target;

  @UiThread
  public MapFilterItemView_ViewBinding(MapFilterItemView target) {
    // The view acts as its own source, so the ids below are resolved among its descendants.
    this(target, target);
  }

  @UiThread
  public MapFilterItemView_ViewBinding(MapFilterItemView target, View source) {
    this.target = target;

    target.boutiqueLogo = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'boutiqueLogo'", ImageView.class);
    target.boutiqueName = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'boutiqueName'", TextView.class);
    // boutiqueLocation is filled from the view whose id is boutique_item_txtLevel.
    target.boutiqueLocation = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtLevel, "field 'boutiqueLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFilterItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no reference to the view, and a second unbind throws
    // IllegalStateException.
    this.target = null;

    target.boutiqueLogo = null;
    target.boutiqueName = null;
    target.boutiqueLocation = null;
  }
}
