/*
 * Connects the five views of a line pass log-in cell to the holder's fields, and later clears
 * them. The constructor looks up each view by id in the source view and checks its type, throwing
 * if a view is absent or of another type. unbind drops the link to the holder and sets every bound
 * field back to null. It can be called only once.
 */
package com.pritalia.ui.adapter.LinePass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

/**
 * Binds the line pass log-in cell's prompt and its empty-state text.
 */
public class LinePassLoginViewHolder_ViewBinding implements Unbinder {
  private LinePassLoginViewHolder target;

  @UiThread
  public LinePassLoginViewHolder_ViewBinding(LinePassLoginViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is missing or
    // has the wrong type.
    target.textViewCta = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_login_cta, "field 'textViewCta'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_login_description, "field 'textViewDescription'", TextView.class);
    target.containerEmptyState = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_empty_state_container, "field 'containerEmptyState'", LinearLayout.class);
    target.containerLogin = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_login_container, "field 'containerLogin'", LinearLayout.class);
    target.emptyStateText = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_empty_state_text, "field 'emptyStateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinePassLoginViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCta = null;
    target.textViewDescription = null;
    target.containerEmptyState = null;
    target.containerLogin = null;
    target.emptyStateText = null;
  }
}
