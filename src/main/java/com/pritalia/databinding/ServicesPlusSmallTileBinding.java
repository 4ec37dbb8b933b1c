/*
 * Gives typed access to the image and title views of the services_plus_small_tile layout. The
 * inflate overloads build the view tree from that layout and return its binding. The bind
 * overloads attach a binding to a view that was already inflated from it. Overloads without a
 * component argument pass the library's default component.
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
 * Binding for services_plus_small_tile. It only exposes views and has no variables.
 */
public abstract class ServicesPlusSmallTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView servicesPlusTileImage;

  @NonNull
  public final TextView servicesPlusTileTitle;

  /**
   * The views arrive already looked up and are assigned once, so both fields are final and always
   * point at the views of this one tree.
   */
  protected ServicesPlusSmallTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView servicesPlusTileImage, TextView servicesPlusTileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesPlusTileImage = servicesPlusTileImage;
    this.servicesPlusTileTitle = servicesPlusTileTitle;
  }

  @NonNull
  public static ServicesPlusSmallTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicesPlusSmallTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ServicesPlusSmallTileBinding>inflateInternal(inflater, R.layout.services_plus_small_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesPlusSmallTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicesPlusSmallTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the new view unparented and without layout parameters from
    // a parent.
    return ViewDataBinding.<ServicesPlusSmallTileBinding>inflateInternal(inflater, R.layout.services_plus_small_tile, null, false, component);
  }

  /**
   * Only valid for a view inflated from services_plus_small_tile.
   */
  public static ServicesPlusSmallTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesPlusSmallTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks which binding is built, and the result is cast to this type,
    // so the view must come from this layout.
    return (ServicesPlusSmallTileBinding)bind(component, view, R.layout.services_plus_small_tile);
  }
}
