package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for item_list_footer, the last row of a paged list: a progress bar while a page loads
 * and an error text to retry.
 */
public abstract class ItemListFooterBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so each binding keeps the views of its own root.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtError;

  /**
   * Parameters follow the field order (alphabetical); the subclass passes the views from its
   * bindings array in the same order.
   */
  protected ItemListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.txtError = txtError;
  }

  /**
   * Uses the default component. With a root and attachToRoot false, the root only supplies layout
   * params and the footer is not added to it.
   */
  @NonNull
  public static ItemListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListFooterBinding>inflateInternal(inflater, R.layout.item_list_footer, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the footer gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ItemListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListFooterBinding>inflateInternal(inflater, R.layout.item_list_footer, null, false, component);
  }

  /**
   * Only valid for a view inflated from item_list_footer.
   */
  public static ItemListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component; the component given here replaces the default one.
   */
  @Deprecated
  public static ItemListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListFooterBinding)bind(component, view, R.layout.item_list_footer);
  }
}
