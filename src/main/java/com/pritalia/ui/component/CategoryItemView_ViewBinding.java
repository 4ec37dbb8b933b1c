/*
 * Fills the name and number text fields of CategoryItemView from its own layout with ButterKnife
 * and nulls them again on unbind.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class CategoryItemView_ViewBinding implements Unbinder {
  private CategoryItemView target;

  @UiThread
  public CategoryItemView_ViewBinding(CategoryItemView target) {
    // With no separate source, the view is searched within itself, which suits a custom view that
    // holds its own children.
    this(target, target);
  }

  @UiThread
  public CategoryItemView_ViewBinding(CategoryItemView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.boutique_item_cat_txtTitle, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.boutique_item_cat_txtNbr, "field 'number'", TextView.class);
  }

  /**
   * The class is not final and unbind is marked CallSuper, so a subclass overriding it must call
   * this version to clear these two fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CategoryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;
  }
}
