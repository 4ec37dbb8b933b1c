/*
 * Declares the views of activity_registration_terms (app bar, custom toolbar and terms text) and
 * two nullable Boolean variables, isWestfield and hiddenToolbar, that the layout's expressions
 * read. The setters are abstract so that the subclass can also flag each change and schedule a
 * rebind. The getters return the stored field. The static inflate and bind overloads resolve to
 * the base ViewDataBinding helpers with R.layout.activity_registration_terms, and the short forms
 * supply the default component.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pritalia.R;
import com.pritalia.ui.widget.Toolbar;

public abstract class ActivityRegistrationTermsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar containerToolbar;

  @NonNull
  public final TextView signupTermsTextview;

  /**
   * A null value is treated like false when the subclass unboxes it for the app bar color.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * A null value also reads as false, so null counts as a shown toolbar.
   */
  @Bindable
  protected Boolean mHiddenToolbar;

  protected ActivityRegistrationTermsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Toolbar containerToolbar,
      TextView signupTermsTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.containerToolbar = containerToolbar;
    this.signupTermsTextview = signupTermsTextview;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; assigning the field
   * directly would skip the view update.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  public abstract void setHiddenToolbar(@Nullable Boolean hiddenToolbar);

  /**
   * Returns the value last set, even when the views have not been rebound yet.
   */
  @Nullable
  public Boolean getHiddenToolbar() {
    return mHiddenToolbar;
  }

  @NonNull
  public static ActivityRegistrationTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return ViewDataBinding.<ActivityRegistrationTermsBinding>inflateInternal(inflater, R.layout.activity_registration_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationTermsBinding>inflateInternal(inflater, R.layout.activity_registration_terms, null, false, component);
  }

  public static ActivityRegistrationTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationTermsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_registration_terms.
    return (ActivityRegistrationTermsBinding)bind(component, view, R.layout.activity_registration_terms);
  }
}
