/*
 * Creates or attaches the binding for the loyalty toolbar layout through static factories. Each
 * one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.loyalty_activity_toolbar_westfield. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and those that take one are deprecated.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for loyalty_activity_toolbar_westfield. The root toolbar has no id, so the binding
 * exposes no view besides the root.
 */
public abstract class LoyaltyActivityToolbarWestfieldBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, so a subclass passes only the component, the root and its observable
   * field count.
   */
  protected LoyaltyActivityToolbarWestfieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoyaltyActivityToolbarWestfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload so that the default component is looked up in one
    // place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyActivityToolbarWestfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, and it may be null.
    return ViewDataBinding.<LoyaltyActivityToolbarWestfieldBinding>inflateInternal(inflater, R.layout.loyalty_activity_toolbar_westfield, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyActivityToolbarWestfieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoyaltyActivityToolbarWestfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<LoyaltyActivityToolbarWestfieldBinding>inflateInternal(inflater, R.layout.loyalty_activity_toolbar_westfield, null, false, component);
  }

  /**
   * Only valid for a view inflated from loyalty_activity_toolbar_westfield.
   */
  public static LoyaltyActivityToolbarWestfieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyActivityToolbarWestfieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, as the bind comment above requires.
    return (LoyaltyActivityToolbarWestfieldBinding)bind(component, view, R.layout.loyalty_activity_toolbar_westfield);
  }
}
