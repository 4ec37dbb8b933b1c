/*
 * ButterKnife binding for StoreSearchItemView: the constructor looks up four required child views
 * by id in the source view and assigns them to the target's fields, and unbind sets those fields
 * back to null. Each binding instance can be unbound only once.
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

public class StoreSearchItemView_ViewBinding implements Unbinder {
  private StoreSearchItemView target;

  @UiThread
  public StoreSearchItemView_ViewBinding(StoreSearchItemView target) {
    // Using the target as its own source means the ids are searched inside the item view itself.
    this(target, target);
  }

  @UiThread
  public StoreSearchItemView_ViewBinding(StoreSearchItemView target, View source) {
    this.target = target;

    // The quoted field name is the text ButterKnife uses in the error it raises when a required
    // view is missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.offerCount = Utils.findRequiredViewAsType(source, R.id.boutique_item_offerCount, "field 'offerCount'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    target.redirection = Utils.findRequiredViewAsType(source, R.id.redirection_btn, "field 'redirection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchItemView target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.offerCount = null;
    target.image = null;
    target.redirection = null;
  }
}
