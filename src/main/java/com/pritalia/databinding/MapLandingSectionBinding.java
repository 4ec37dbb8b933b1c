/*
 * Inflates or attaches the binding for the map landing section through static factories. Each one
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.map_landing_section. The short overloads supply DataBindingUtil.getDefaultComponent(),
 * and the overloads that take an explicit component are deprecated.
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
 * Binding for map_landing_section. No view has an id, so only the root is exposed.
 */
public abstract class MapLandingSectionBinding extends ViewDataBinding {
  /**
   * Carries no view fields. The subclass passes only the component, the root and an observable
   * field count of 0.
   */
  protected MapLandingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MapLandingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapLandingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view joins root. If it is false, root, which may be null,
    // only lends layout params.
    return ViewDataBinding.<MapLandingSectionBinding>inflateInternal(inflater, R.layout.map_landing_section, root, attachToRoot, component);
  }

  @NonNull
  public static MapLandingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapLandingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the result is a detached view without parent layout
    // params.
    return ViewDataBinding.<MapLandingSectionBinding>inflateInternal(inflater, R.layout.map_landing_section, null, false, component);
  }

  /**
   * Only valid for a view inflated from map_landing_section.
   */
  public static MapLandingSectionBinding bind(@NonNull View view) {
    // Uses the default component and the layout-specific bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapLandingSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from map_landing_section, as the bind comment above
    // requires.
    return (MapLandingSectionBinding)bind(component, view, R.layout.map_landing_section);
  }
}
