/*
 * Exposes the fixed services-plus module's tile container and title as final fields. Static
 * factories inflate or bind R.layout.services_plus_module_fixed through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component.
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
 * Binding for services_plus_module_fixed. It only exposes views and has no variables.
 */
public abstract class ServicesPlusModuleFixedBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from bindings slot 1 by the subclass. It is the container for the
   * module's tiles.
   */
  @NonNull
  public final LinearLayout servicesPlusModuleTiles;

  /**
   * Set once from bindings slot 2 by the subclass.
   */
  @NonNull
  public final TextView servicesPlusModuleTitle;

  /**
   * The view parameters must arrive in this order: the tiles container first, then the title.
   */
  protected ServicesPlusModuleFixedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout servicesPlusModuleTiles, TextView servicesPlusModuleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesPlusModuleTiles = servicesPlusModuleTiles;
    this.servicesPlusModuleTitle = servicesPlusModuleTitle;
  }

  @NonNull
  public static ServicesPlusModuleFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicesPlusModuleFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root, which may be null, only supplies layout params. With true,
    // the view is added to root.
    return ViewDataBinding.<ServicesPlusModuleFixedBinding>inflateInternal(inflater, R.layout.services_plus_module_fixed, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesPlusModuleFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicesPlusModuleFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attaching.
    return ViewDataBinding.<ServicesPlusModuleFixedBinding>inflateInternal(inflater, R.layout.services_plus_module_fixed, null, false, component);
  }

  /**
   * Only valid for a view inflated from services_plus_module_fixed.
   */
  public static ServicesPlusModuleFixedBinding bind(@NonNull View view) {
    // Resolves the default component, then binds through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesPlusModuleFixedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from services_plus_module_fixed, as the bind comment above
    // requires.
    return (ServicesPlusModuleFixedBinding)bind(component, view, R.layout.services_plus_module_fixed);
  }
}
