/*
 * Connects the category cell's name and type text views to the holder's fields by view id, and
 * detaches them again on unbind. Each lookup is required, so a layout that lacks either id fails
 * when the holder is built.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MultipleSearchAdapter$SearchCategoryViewHolder_ViewBinding implements Unbinder {
  private MultipleSearchAdapter.SearchCategoryViewHolder target;

  @UiThread
  public MultipleSearchAdapter$SearchCategoryViewHolder_ViewBinding(MultipleSearchAdapter.SearchCategoryViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.cell_category_name, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.cell_category_type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSearchAdapter.SearchCategoryViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of silently running
    // again, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
  }
}
