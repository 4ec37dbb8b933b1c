/*
 * Fills the service holder's title, image and location button from the inflated cell by id, and
 * releases them on unbind. Every lookup is typed and required, so the layout must hold all three
 * ids with matching view classes.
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

public class MultipleSearchAdapter$SearchServiceViewHolder_ViewBinding implements Unbinder {
  private MultipleSearchAdapter.SearchServiceViewHolder target;

  @UiThread
  public MultipleSearchAdapter$SearchServiceViewHolder_ViewBinding(MultipleSearchAdapter.SearchServiceViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    // The lookup checks the view's class, so the location button has to stay a LinearLayout in the
    // cell layout for this binding to succeed.
    target.redirection = Utils.findRequiredViewAsType(source, R.id.redirection_btn, "field 'redirection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSearchAdapter.SearchServiceViewHolder target = this.target;
    // A repeated unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.redirection = null;
  }
}
