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
 * Binding of the cell_line_pass_item layout (a line pass row). The layout declares no variables and
 * no view ids, so the binding only carries the root.
 */
public abstract class CellLinePassItemBinding extends ViewDataBinding {
  /**
   * Takes no views, since the binding exposes none. The subclass passes 0 for _localFieldCount.
   */
  protected CellLinePassItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static CellLinePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates cell_line_pass_item.
    return ViewDataBinding.<CellLinePassItemBinding>inflateInternal(inflater, R.layout.cell_line_pass_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until the view is
   * added to one.
   */
  @NonNull
  public static CellLinePassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellLinePassItemBinding>inflateInternal(inflater, R.layout.cell_line_pass_item, null, false, component);
  }

  /**
   * Same as the two-argument form with the default component.
   */
  public static CellLinePassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLinePassItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from cell_line_pass_item; a view from another layout fails the cast.
    return (CellLinePassItemBinding)bind(component, view, R.layout.cell_line_pass_item);
  }
}
