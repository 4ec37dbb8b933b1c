/*
 * Declares the view handles for the activity_pre_home layout and the static ways to obtain them,
 * either by inflating the layout fresh or by binding a view that is already inflated. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_pre_home. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(). The layout declares no bindable variables, so the fields
 * are plain view references fixed at construction.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the concrete binding for
 * this layout.
 */
public abstract class ActivityPreHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final RelativeLayout containerMainLayout;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout signUpBanner;

  @NonNull
  public final ImageView signUpBannerCross;

  @NonNull
  public final TextView signUpBannerLabel;

  /**
   * Only stores the handles, which the subclass has already resolved from the inflated tree;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityPreHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout containerContent, RelativeLayout containerMainLayout,
      LinearLayout drawerLayout, ProgressBar loader, RelativeLayout signUpBanner,
      ImageView signUpBannerCross, TextView signUpBannerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerContent = containerContent;
    this.containerMainLayout = containerMainLayout;
    this.drawerLayout = drawerLayout;
    this.loader = loader;
    this.signUpBanner = signUpBanner;
    this.signUpBannerCross = signUpBannerCross;
    this.signUpBannerLabel = signUpBannerLabel;
  }

  @NonNull
  public static ActivityPreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot true also
    // adds the view to it.
    return ViewDataBinding.<ActivityPreHomeBinding>inflateInternal(inflater, R.layout.activity_pre_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree has no parent.
    return ViewDataBinding.<ActivityPreHomeBinding>inflateInternal(inflater, R.layout.activity_pre_home, null, false, component);
  }

  public static ActivityPreHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast assumes
    // the view was inflated from activity_pre_home.
    return (ActivityPreHomeBinding)bind(component, view, R.layout.activity_pre_home);
  }
}
