/*
 * Exposes the five views of the page_bookmark layout as final typed fields and offers static ways
 * to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.page_bookmark, and each bind overload wraps a view already inflated from that layout.
 * The overloads without a component pass DataBindingUtil's default one, which may be null.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;

public abstract class PageBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountBookmarkRecycler;

  @NonNull
  public final Button accountEmptyButton;

  @NonNull
  public final ImageView accountEmptyIcon;

  @NonNull
  public final LinearLayout accountEmptyLayout;

  @NonNull
  public final TextView accountEmptyText;

  /**
   * Takes views the subclass has already located and stores them once; _localFieldCount goes
   * straight to ViewDataBinding and is 0 in the subclass shown.
   */
  protected PageBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountBookmarkRecycler, Button accountEmptyButton, ImageView accountEmptyIcon,
      LinearLayout accountEmptyLayout, TextView accountEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBookmarkRecycler = accountBookmarkRecycler;
    this.accountEmptyButton = accountEmptyButton;
    this.accountEmptyIcon = accountEmptyIcon;
    this.accountEmptyLayout = accountEmptyLayout;
    this.accountEmptyText = accountEmptyText;
  }

  @NonNull
  public static PageBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PageBookmarkBinding>inflateInternal(inflater, R.layout.page_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static PageBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned tree is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<PageBookmarkBinding>inflateInternal(inflater, R.layout.page_bookmark, null, false, component);
  }

  public static PageBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // No new views are created; the cast relies on the layout id selecting this binding type.
    return (PageBookmarkBinding)bind(component, view, R.layout.page_bookmark);
  }
}
