/*
 * Binds the switch row's label and SwitchCompat into mlabel and mswitch, and nulls both on unbind.
 * If either id is missing from the row, or names a view of another type, the constructor throws.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AccountSettingsAdapter$SwitchSettingViewHolder_ViewBinding implements Unbinder {
  private AccountSettingsAdapter.SwitchSettingViewHolder target;

  @UiThread
  public AccountSettingsAdapter$SwitchSettingViewHolder_ViewBinding(
      AccountSettingsAdapter.SwitchSettingViewHolder target, View source) {
    this.target = target;

    target.mlabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mlabel'", TextView.class);
    // The switch must be a SwitchCompat, not a plain Switch.
    target.mswitch = Utils.findRequiredViewAsType(source, R.id.customSwitch, "field 'mswitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsAdapter.SwitchSettingViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlabel = null;
    target.mswitch = null;
  }
}
