/*
 * Binds the fragment's recyclerView and dissociateBankAccount fields to views found by id under
 * the given root, failing if a view is missing or has the wrong type. unbind nulls both fields and
 * the stored target.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AccountSettingsFragment_ViewBinding implements Unbinder {
  private AccountSettingsFragment target;

  @UiThread
  public AccountSettingsFragment_ViewBinding(AccountSettingsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dissociateBankAccount = Utils.findRequiredViewAsType(source, R.id.dissociate_bank_account, "field 'dissociateBankAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dissociateBankAccount = null;
  }
}
