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
 * Binding of the fragment_actus layout (the news list screen). The layout declares no variables and
 * no view ids, so the binding only carries the root.
 */
public abstract class FragmentActusBinding extends ViewDataBinding {
  /**
   * The impl passes 0 here because this layout observes no fields.
   */
  protected FragmentActusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params,
   * and the screen is returned unattached.
   */
  @NonNull
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates fragment_actus.
    return ViewDataBinding.<FragmentActusBinding>inflateInternal(inflater, R.layout.fragment_actus, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActusBinding>inflateInternal(inflater, R.layout.fragment_actus, null, false, component);
  }

  /**
   * The view must be the root of a fragment_actus inflation.
   */
  public static FragmentActusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActusBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from fragment_actus; a view from another layout fails the cast.
    return (FragmentActusBinding)bind(component, view, R.layout.fragment_actus);
  }
}
