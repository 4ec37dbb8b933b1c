/*
 * Exposes the filter field, the refresh container and the list of fragment_list_alpha, along with
 * the inflate and bind entry points. Every entry point passes the same layout id to the data
 * binding library, which returns the concrete subclass filled from the view tree. There are no
 * variables or expressions, so the class serves as a typed view holder. Calling code wires
 * adapters, text watchers and refresh listeners onto the public fields.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;

/**
 * Binding for the fragment_list_alpha layout: the search field, the pull-to-refresh container and
 * the alphabetical list, all found by id; the layout declares no variables.
 */
public abstract class FragmentListAlphaBinding extends ViewDataBinding {
  @NonNull
  public final ListView boutiquesListLv;

  @NonNull
  public final EditText listFilter;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameter order follows the field order; the implementation passes its bindings slots in the
   * same order.
   */
  protected FragmentListAlphaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView boutiquesListLv, EditText listFilter, SwipeRefreshLayout refreshLayout) {
    // The concrete class passes 0 for _localFieldCount, because the layout has no observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiquesListLv = boutiquesListLv;
    this.listFilter = listFilter;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentListAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentListAlphaBinding>inflateInternal(inflater, R.layout.fragment_list_alpha, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean no parent layout params are applied and the caller must add the root
    // itself.
    return ViewDataBinding.<FragmentListAlphaBinding>inflateInternal(inflater, R.layout.fragment_list_alpha, null, false, component);
  }

  public static FragmentListAlphaBinding bind(@NonNull View view) {
    // Only maps an existing view tree onto a new binding; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListAlphaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_list_alpha; a view from another layout fails
    // here.
    return (FragmentListAlphaBinding)bind(component, view, R.layout.fragment_list_alpha);
  }
}
