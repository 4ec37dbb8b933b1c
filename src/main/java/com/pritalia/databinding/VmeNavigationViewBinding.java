/*
 * Exposes typed references to the twelve views of the vme_navigation_view layout, among them a
 * NestedScrollView, a selector with an EditText and a RecyclerView, and start and cancel buttons.
 * It also carries one bindable Boolean. Instances come from the static inflate and bind methods,
 * which pass R.layout.vme_navigation_view to ViewDataBinding. The subclass supplies the views and
 * implements setIsWestfield so that each new value leads to a rebind.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;

@SuppressWarnings("unchecked")
public abstract class VmeNavigationViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addStep;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final LinearLayout navigationResume;

  @NonNull
  public final NestedScrollView navigationScroll;

  @NonNull
  public final LinearLayout navigationSelector;

  @NonNull
  public final EditText selector;

  @NonNull
  public final RecyclerView selectorList;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout vmeNavigationDestinations;

  @NonNull
  public final TextView vmeNavigationStart;

  @NonNull
  public final TextView vmeNavigationTitle;

  /**
   * Backing field for the bindable variable. It may be null, and the subclass treats null as false
   * when it picks resources. The subclass writes it in setIsWestfield.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * The subclass passes views in this parameter order and 0 local fields; two same-typed arguments
   * swapped would compile but wire the wrong view.
   */
  protected VmeNavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addStep, Button cancelButton, LinearLayout navigationContainer,
      LinearLayout navigationResume, NestedScrollView navigationScroll,
      LinearLayout navigationSelector, EditText selector, RecyclerView selectorList,
      Button startButton, LinearLayout vmeNavigationDestinations, TextView vmeNavigationStart,
      TextView vmeNavigationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStep = addStep;
    this.cancelButton = cancelButton;
    this.navigationContainer = navigationContainer;
    this.navigationResume = navigationResume;
    this.navigationScroll = navigationScroll;
    this.navigationSelector = navigationSelector;
    this.selector = selector;
    this.selectorList = selectorList;
    this.startButton = startButton;
    this.vmeNavigationDestinations = vmeNavigationDestinations;
    this.vmeNavigationStart = vmeNavigationStart;
    this.vmeNavigationTitle = vmeNavigationTitle;
  }

  /**
   * Left abstract so the implementation can pair the assignment with dirty-flag marking and a
   * rebind request.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static VmeNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the layout is added
    // to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static VmeNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.vme_navigation_view and returns its binding, typed as this
    // abstract class.
    return ViewDataBinding.<VmeNavigationViewBinding>inflateInternal(inflater, R.layout.vme_navigation_view, root, attachToRoot, component);
  }

  @NonNull
  public static VmeNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static VmeNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean no parent layout parameters are applied at
    // inflation.
    return ViewDataBinding.<VmeNavigationViewBinding>inflateInternal(inflater, R.layout.vme_navigation_view, null, false, component);
  }

  public static VmeNavigationViewBinding bind(@NonNull View view) {
    // Binds an already inflated hierarchy of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static VmeNavigationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from vme_navigation_view, whose layout id selects the binding.
    return (VmeNavigationViewBinding)bind(component, view, R.layout.vme_navigation_view);
  }
}
