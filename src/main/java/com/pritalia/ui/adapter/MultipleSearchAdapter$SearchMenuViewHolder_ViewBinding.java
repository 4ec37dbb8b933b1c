/*
 * Looks up the menu cell's title text and image by id, stores them in the holder, and clears both
 * on unbind. These ids are the same ones the store and service cells use for their title and
 * image.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MultipleSearchAdapter$SearchMenuViewHolder_ViewBinding implements Unbinder {
  private MultipleSearchAdapter.SearchMenuViewHolder target;

  @UiThread
  public MultipleSearchAdapter$SearchMenuViewHolder_ViewBinding(MultipleSearchAdapter.SearchMenuViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSearchAdapter.SearchMenuViewHolder target = this.target;
    // Once target is cleared, any later unbind call throws, so callers must release each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
  }
}
