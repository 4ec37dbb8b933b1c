/*
 * Holds the five views of the cell_line_pass_login layout as final fields and gives inflate and
 * bind entry points for it. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones, which inflate or bind the fixed layout through
 * ViewDataBinding.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Cell at the top of the line pass list: a log-in invitation for signed-out users, or the empty-
 * reservations text for signed-in ones. The holder picks the visible container.
 */
public abstract class CellLinePassLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cellLinePassEmptyStateContainer;

  @NonNull
  public final TextView cellLinePassEmptyStateText;

  /**
   * Found by id, not bound; its content and visibility are left to the code that holds the
   * binding.
   */
  @NonNull
  public final LinearLayout cellLinePassLoginContainer;

  /**
   * The only view the implementation binds: each full pass sets its text from "label.signin".
   */
  @NonNull
  public final TextView cellLinePassLoginCta;

  @NonNull
  public final TextView cellLinePassLoginDescription;

  /**
   * Called by the implementation with views already cast from their slots; each field is set once
   * here.
   */
  protected CellLinePassLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellLinePassEmptyStateContainer, TextView cellLinePassEmptyStateText,
      LinearLayout cellLinePassLoginContainer, TextView cellLinePassLoginCta,
      TextView cellLinePassLoginDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellLinePassEmptyStateContainer = cellLinePassEmptyStateContainer;
    this.cellLinePassEmptyStateText = cellLinePassEmptyStateText;
    this.cellLinePassLoginContainer = cellLinePassLoginContainer;
    this.cellLinePassLoginCta = cellLinePassLoginCta;
    this.cellLinePassLoginDescription = cellLinePassLoginDescription;
  }

  /**
   * With attachToRoot true the new view is added to root, and the binding of the inflated layout
   * is still what is returned.
   */
  @NonNull
  public static CellLinePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates cell_line_pass_login.
    return ViewDataBinding.<CellLinePassLoginBinding>inflateInternal(inflater, R.layout.cell_line_pass_login, root, attachToRoot, component);
  }

  @NonNull
  public static CellLinePassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is not attached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellLinePassLoginBinding>inflateInternal(inflater, R.layout.cell_line_pass_login, null, false, component);
  }

  /**
   * For a view already inflated from cell_line_pass_login, for example one built by another
   * inflater.
   */
  public static CellLinePassLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLinePassLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from cell_line_pass_login; a view from another layout fails the cast.
    return (CellLinePassLoginBinding)bind(component, view, R.layout.cell_line_pass_login);
  }
}
