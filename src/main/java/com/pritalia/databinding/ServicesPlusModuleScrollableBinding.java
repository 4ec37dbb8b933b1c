/*
 * Exposes the scrollable services-plus module's tile row and title as final view fields. Static
 * factories inflate or bind R.layout.services_plus_module_scrollable through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that accept one.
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
 * Binding for services_plus_module_scrollable. It only exposes views and has no variables.
 */
public abstract class ServicesPlusModuleScrollableBinding extends ViewDataBinding {
  /**
   * Assigned once from bindings slot 1 in the subclass. It is the container for the tiles.
   */
  @NonNull
  public final LinearLayout servicesPlusModuleTiles;

  /**
   * Assigned once from bindings slot 2 in the subclass.
   */
  @NonNull
  public final TextView servicesPlusModuleTitle;

  /**
   * The subclass passes the views in this order, tiles and then title. Swapping the parameters
   * would break the casts it performs.
   */
  protected ServicesPlusModuleScrollableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout servicesPlusModuleTiles, TextView servicesPlusModuleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesPlusModuleTiles = servicesPlusModuleTiles;
    this.servicesPlusModuleTitle = servicesPlusModuleTitle;
  }

  @NonNull
  public static ServicesPlusModuleScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicesPlusModuleScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, root only gives layout params and
    // may be null.
    return ViewDataBinding.<ServicesPlusModuleScrollableBinding>inflateInternal(inflater, R.layout.services_plus_module_scrollable, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesPlusModuleScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicesPlusModuleScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ServicesPlusModuleScrollableBinding>inflateInternal(inflater, R.layout.services_plus_module_scrollable, null, false, component);
  }

  /**
   * Only valid for a view inflated from services_plus_module_scrollable.
   */
  public static ServicesPlusModuleScrollableBinding bind(@NonNull View view) {
    // Looks up the default component before binding through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesPlusModuleScrollableBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a view inflated from services_plus_module_scrollable, as the bind
    // comment above requires.
    return (ServicesPlusModuleScrollableBinding)bind(component, view, R.layout.services_plus_module_scrollable);
  }
}
