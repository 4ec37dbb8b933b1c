/*
 * Binds the setting row's label into twLabel and sends taps on it, through a debouncing listener,
 * to the holder's onClick. Unbind clears the field, detaches the listener and drops the kept view;
 * a second unbind throws.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AccountSettingsAdapter$SettingViewHolder_ViewBinding implements Unbinder {
  private AccountSettingsAdapter.SettingViewHolder target;

  /**
   * Kept so unbind can still reach the label view after twLabel is nulled.
   */
  private View view7f0a0384;

  @UiThread
  public AccountSettingsAdapter$SettingViewHolder_ViewBinding(
      final AccountSettingsAdapter.SettingViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.label, "field 'twLabel' and method 'onClick'");
    target.twLabel = Utils.castView(view, R.id.label, "field 'twLabel'", TextView.class);
    view7f0a0384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsAdapter.SettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twLabel = null;

    view7f0a0384.setOnClickListener(null);
    view7f0a0384 = null;
  }
}
