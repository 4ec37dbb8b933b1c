/*
 * Holds the three id'd views of fragment_email_in_use_loyaltycard and the static factories that
 * create or attach a binding for it. Each factory hands the same layout id to the data binding
 * library, which returns the concrete subclass filled from the view tree. The overloads without a
 * component argument pass in the DataBindingUtil default. Nothing here sets text or listeners;
 * calling code does that through the public fields.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for the fragment_email_in_use_loyaltycard layout: the title, explanation and log-in
 * button shown when an e-mail address is already tied to a loyalty card; the layout declares no
 * variables.
 */
public abstract class FragmentEmailInUseLoyaltycardBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailInUseDescription;

  @NonNull
  public final Button emailInUseLogin;

  @NonNull
  public final TextView emailInUseTitle;

  /**
   * Parameter order follows the field order; the implementation passes its bindings slots in the
   * same order.
   */
  protected FragmentEmailInUseLoyaltycardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emailInUseDescription, Button emailInUseLogin,
      TextView emailInUseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInUseDescription = emailInUseDescription;
    this.emailInUseLogin = emailInUseLogin;
    this.emailInUseTitle = emailInUseTitle;
  }

  @NonNull
  public static FragmentEmailInUseLoyaltycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view to a
    // container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailInUseLoyaltycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentEmailInUseLoyaltycardBinding>inflateInternal(inflater, R.layout.fragment_email_in_use_loyaltycard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailInUseLoyaltycardBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent, so it is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailInUseLoyaltycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent is given, so no parent layout params are applied and
    // nothing is attached.
    return ViewDataBinding.<FragmentEmailInUseLoyaltycardBinding>inflateInternal(inflater, R.layout.fragment_email_in_use_loyaltycard, null, false, component);
  }

  public static FragmentEmailInUseLoyaltycardBinding bind(@NonNull View view) {
    // Maps an already inflated view tree onto a new binding, without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailInUseLoyaltycardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_email_in_use_loyaltycard; a view from another
    // layout fails here.
    return (FragmentEmailInUseLoyaltycardBinding)bind(component, view, R.layout.fragment_email_in_use_loyaltycard);
  }
}
