/*
 * Exposes the parking confirmation layout's two buttons, two text views and two containers as
 * typed public fields. It also provides static ways to inflate R.layout.smartpark_confirmation or
 * bind an already inflated view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to those taking one, which pass the layout id
 * to ViewDataBinding. Field values come only through the protected constructor, which the concrete
 * subclass calls.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class SmartparkConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final Button edit;

  @NonNull
  public final TextView parkingPlace;

  protected SmartparkConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout, Button confirm, LinearLayout confirmationLayout,
      TextView confirmationTitle, Button edit, TextView parkingPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.confirm = confirm;
    this.confirmationLayout = confirmationLayout;
    this.confirmationTitle = confirmationTitle;
    this.edit = edit;
    this.parkingPlace = parkingPlace;
  }

  @NonNull
  public static SmartparkConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SmartparkConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only casts the result, so the layout id must map to this binding class.
    return ViewDataBinding.<SmartparkConfirmationBinding>inflateInternal(inflater, R.layout.smartpark_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static SmartparkConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SmartparkConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view
    // somewhere.
    return ViewDataBinding.<SmartparkConfirmationBinding>inflateInternal(inflater, R.layout.smartpark_confirmation, null, false, component);
  }

  public static SmartparkConfirmationBinding bind(@NonNull View view) {
    // The view must be the root of R.layout.smartpark_confirmation, since the lookup is keyed on
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SmartparkConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; a view from another layout fails this cast.
    return (SmartparkConfirmationBinding)bind(component, view, R.layout.smartpark_confirmation);
  }
}
