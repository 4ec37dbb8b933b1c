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
 * Binding of the cell_timeline_item layout (a timeline row). The layout declares no variables and
 * no view ids, so the binding only carries the root.
 */
public abstract class CellTimelineItemBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this. The local field count is passed on unchanged, and the
   * root-only subclass passes zero because it observes no fields.
   */
  protected CellTimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with the default binding component. The root supplies layout params, and the view is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static CellTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates cell_timeline_item.
    return ViewDataBinding.<CellTimelineItemBinding>inflateInternal(inflater, R.layout.cell_timeline_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static CellTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellTimelineItemBinding>inflateInternal(inflater, R.layout.cell_timeline_item, null, false, component);
  }

  /**
   * Binds a view already inflated from cell_timeline_item, using the default component.
   */
  public static CellTimelineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellTimelineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from cell_timeline_item; a view from another layout fails the cast.
    return (CellTimelineItemBinding)bind(component, view, R.layout.cell_timeline_item);
  }
}
