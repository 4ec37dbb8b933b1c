/*
 * Holds typed references to the four views of the services-plus layout, with a scroll view as the
 * root. It declares no bindable variables. The static inflate and bind factories pass the layout
 * resource to ViewDataBinding, which builds the concrete binding and fills these final fields
 * through the constructor.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Fields are final and non-null, each set once from a view of the inflated tree.
 */
public abstract class FragmentServicesPlusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout servicesPlusModuleContainer;

  @NonNull
  public final RelativeLayout servicesPlusRelativeLayout;

  @NonNull
  public final ScrollView servicesPlusScrollview;

  @NonNull
  public final ImageView servicesPlusTopImage;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the concrete class watches.
   */
  protected FragmentServicesPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout servicesPlusModuleContainer, RelativeLayout servicesPlusRelativeLayout,
      ScrollView servicesPlusScrollview, ImageView servicesPlusTopImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesPlusModuleContainer = servicesPlusModuleContainer;
    this.servicesPlusRelativeLayout = servicesPlusRelativeLayout;
    this.servicesPlusScrollview = servicesPlusScrollview;
    this.servicesPlusTopImage = servicesPlusTopImage;
  }

  @NonNull
  public static FragmentServicesPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServicesPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentServicesPlusBinding>inflateInternal(inflater, R.layout.fragment_services_plus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServicesPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServicesPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply until the view is added.
    return ViewDataBinding.<FragmentServicesPlusBinding>inflateInternal(inflater, R.layout.fragment_services_plus, null, false, component);
  }

  public static FragmentServicesPlusBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_services_plus.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServicesPlusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return (FragmentServicesPlusBinding)bind(component, view, R.layout.fragment_services_plus);
  }
}
