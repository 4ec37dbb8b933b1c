package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Section header of the line pass list. The section sets the title text through
 * cellLinePassHeaderTitle; the binding only applies the header style.
 */
public abstract class CellLinePassHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cellLinePassHeaderTitle;

  /**
   * The subclass passes 0 for _localFieldCount. The title is its only view.
   */
  protected CellLinePassHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cellLinePassHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellLinePassHeaderTitle = cellLinePassHeaderTitle;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static CellLinePassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates cell_line_pass_header.
    return ViewDataBinding.<CellLinePassHeaderBinding>inflateInternal(inflater, R.layout.cell_line_pass_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until the view is
   * added to one.
   */
  @NonNull
  public static CellLinePassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellLinePassHeaderBinding>inflateInternal(inflater, R.layout.cell_line_pass_header, null, false, component);
  }

  /**
   * Same as the two-argument form with the default component.
   */
  public static CellLinePassHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLinePassHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from cell_line_pass_header; a view from another layout fails the cast.
    return (CellLinePassHeaderBinding)bind(component, view, R.layout.cell_line_pass_header);
  }
}
