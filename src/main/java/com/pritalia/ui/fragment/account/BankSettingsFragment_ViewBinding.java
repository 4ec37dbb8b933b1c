/*
 * Connects BankSettingsFragment to its layout. The constructor looks up the four required views by
 * id, stores them in the fragment's fields and wires the link-bank button to linkBankAccount.
 * Calling unbind later clears those fields and the listener, so the fragment no longer holds the
 * views.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class BankSettingsFragment_ViewBinding implements Unbinder {
  private BankSettingsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131362229;

  @UiThread
  public BankSettingsFragment_ViewBinding(final BankSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
    // One lookup serves both the field and the click method; if the view is missing, ButterKnife
    // throws an error that uses this description.
    view = Utils.findRequiredView(source, R.id.cta_link_bank, "field 'ctaLinkBank' and method 'linkBankAccount'");
    target.ctaLinkBank = Utils.castView(view, R.id.cta_link_bank, "field 'ctaLinkBank'", Button.class);
    view2131362229 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so the activity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkBankAccount();
      }
    });
    target.emptyStateTitle = Utils.findRequiredViewAsType(source, R.id.empty_state_title, "field 'emptyStateTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankSettingsFragment target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyState = null;
    target.ctaLinkBank = null;
    target.emptyStateTitle = null;

    view2131362229.setOnClickListener(null);
    view2131362229 = null;
  }
}
