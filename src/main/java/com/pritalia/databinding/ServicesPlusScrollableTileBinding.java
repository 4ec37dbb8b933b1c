/*
 * Exposes one scrollable services-plus tile's image and title as final view fields. Static
 * factories inflate or bind R.layout.services_plus_scrollable_tile through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * insert DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take one.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for services_plus_scrollable_tile. It only exposes views and has no variables.
 */
public abstract class ServicesPlusScrollableTileBinding extends ViewDataBinding {
  /**
   * Filled once from bindings slot 1 by the subclass constructor.
   */
  @NonNull
  public final ImageView servicesPlusTileImage;

  /**
   * Filled once from bindings slot 2 by the subclass constructor.
   */
  @NonNull
  public final TextView servicesPlusTileTitle;

  /**
   * The image must come before the title. The subclass casts slots 1 and 2 in exactly that order.
   */
  protected ServicesPlusScrollableTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView servicesPlusTileImage, TextView servicesPlusTileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesPlusTileImage = servicesPlusTileImage;
    this.servicesPlusTileTitle = servicesPlusTileTitle;
  }

  @NonNull
  public static ServicesPlusScrollableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicesPlusScrollableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tile is added to root. When false, root only supplies layout
    // params and may be null.
    return ViewDataBinding.<ServicesPlusScrollableTileBinding>inflateInternal(inflater, R.layout.services_plus_scrollable_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesPlusScrollableTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicesPlusScrollableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached tile view.
    return ViewDataBinding.<ServicesPlusScrollableTileBinding>inflateInternal(inflater, R.layout.services_plus_scrollable_tile, null, false, component);
  }

  /**
   * Only valid for a view inflated from services_plus_scrollable_tile.
   */
  public static ServicesPlusScrollableTileBinding bind(@NonNull View view) {
    // Resolves the default component and binds through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesPlusScrollableTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from services_plus_scrollable_tile, as the bind comment
    // above requires.
    return (ServicesPlusScrollableTileBinding)bind(component, view, R.layout.services_plus_scrollable_tile);
  }
}
