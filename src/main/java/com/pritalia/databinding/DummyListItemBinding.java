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
 * Binding of the dummy_list_item layout (an empty list row). The layout declares no variables and
 * no view ids, so the binding only carries the root.
 */
public abstract class DummyListItemBinding extends ViewDataBinding {
  /**
   * The impl passes 0 here because this layout observes no fields.
   */
  protected DummyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params,
   * and the row is returned unattached.
   */
  @NonNull
  public static DummyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DummyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates dummy_list_item.
    return ViewDataBinding.<DummyListItemBinding>inflateInternal(inflater, R.layout.dummy_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent layout params.
   */
  @NonNull
  public static DummyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DummyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DummyListItemBinding>inflateInternal(inflater, R.layout.dummy_list_item, null, false, component);
  }

  /**
   * The view must be the root of a dummy_list_item inflation.
   */
  public static DummyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DummyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from dummy_list_item; a view from another layout fails the cast.
    return (DummyListItemBinding)bind(component, view, R.layout.dummy_list_item);
  }
}
