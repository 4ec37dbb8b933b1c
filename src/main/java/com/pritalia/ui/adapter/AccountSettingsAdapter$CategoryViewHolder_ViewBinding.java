/*
 * Binds the category row's label into the holder's twLabel field and clears it on unbind; the
 * lookup throws if the row has no TextView under that id.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AccountSettingsAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private AccountSettingsAdapter.CategoryViewHolder target;

  @UiThread
  public AccountSettingsAdapter$CategoryViewHolder_ViewBinding(
      AccountSettingsAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.twLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'twLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsAdapter.CategoryViewHolder target = this.target;
    // A second unbind throws, since the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twLabel = null;
  }
}
