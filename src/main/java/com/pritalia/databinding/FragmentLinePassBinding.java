/*
 * Typed view holder for the fragment_line_pass layout: a LinearLayout container, a RecyclerView
 * and a SwipeRefreshLayout, each final and set once by the protected constructor. Every static
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_line_pass. Overloads without a component use DataBindingUtil's default, and
 * those taking an Object component are deprecated.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;

public abstract class FragmentLinePassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linePassContainer;

  @NonNull
  public final RecyclerView linePassRecyclerview;

  @NonNull
  public final SwipeRefreshLayout linePassRefresh;

  /**
   * Arguments must follow the field order. The subclass passes the views it located for these
   * three ids.
   */
  protected FragmentLinePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linePassContainer, RecyclerView linePassRecyclerview,
      SwipeRefreshLayout linePassRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linePassContainer = linePassContainer;
    this.linePassRecyclerview = linePassRecyclerview;
    this.linePassRefresh = linePassRefresh;
  }

  @NonNull
  public static FragmentLinePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinePassBinding>inflateInternal(inflater, R.layout.fragment_line_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return a detached tree whose root layout params are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentLinePassBinding>inflateInternal(inflater, R.layout.fragment_line_pass, null, false, component);
  }

  public static FragmentLinePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinePassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_line_pass hierarchy, and the untyped
    // result is cast to this class.
    return (FragmentLinePassBinding)bind(component, view, R.layout.fragment_line_pass);
  }
}
