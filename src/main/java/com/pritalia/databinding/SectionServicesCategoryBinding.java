/*
 * Exposes the three views of the section_services_category layout and creates bindings for it: a
 * title TextView, classicServicesContainer as a LinearLayout and tinyServicesContainer as an
 * androidx GridLayout. The inflate overloads build a new tree, optionally under a parent, while
 * bind wraps a view already inflated from the layout. The forms without a component pass
 * DataBindingUtil's default, which may be null.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.pritalia.R;

public abstract class SectionServicesCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout classicServicesContainer;

  @NonNull
  public final TextView servicesCategoryTitle;

  @NonNull
  public final GridLayout tinyServicesContainer;

  /**
   * Stores the views located by the subclass once; the fields are final and never reassigned.
   */
  protected SectionServicesCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout classicServicesContainer, TextView servicesCategoryTitle,
      GridLayout tinyServicesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classicServicesContainer = classicServicesContainer;
    this.servicesCategoryTitle = servicesCategoryTitle;
    this.tinyServicesContainer = tinyServicesContainer;
  }

  @NonNull
  public static SectionServicesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionServicesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SectionServicesCategoryBinding>inflateInternal(inflater, R.layout.section_services_category, root, attachToRoot, component);
  }

  @NonNull
  public static SectionServicesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionServicesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned tree is unattached and has no container layout parameters.
    return ViewDataBinding.<SectionServicesCategoryBinding>inflateInternal(inflater, R.layout.section_services_category, null, false, component);
  }

  public static SectionServicesCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionServicesCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view rather than inflating; the cast relies on the layout id selecting
    // this binding type.
    return (SectionServicesCategoryBinding)bind(component, view, R.layout.section_services_category);
  }
}
