/*
 * Exposes the parking guidance layout's three icons and five text views as typed public fields. It
 * also offers static ways to inflate R.layout.smartpark_no_emplacement or bind a view already
 * inflated from it. Overloads lacking a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to those taking one, which pass the layout id on to ViewDataBinding. The concrete
 * subclass assigns every field through the protected constructor after locating the views.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class SmartparkNoEmplacementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView enterParkingIcon;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ImageView parkingSpotIcon;

  @NonNull
  public final TextView smartparkEntranceDetected;

  @NonNull
  public final TextView smartparkGuidedBackToCar;

  @NonNull
  public final TextView smartparkGuidedTitle;

  @NonNull
  public final TextView smartparkNoEmplacementActivate;

  @NonNull
  public final TextView smartparkSpotSaved;

  /**
   * The eight view parameters follow field order, not layout order, so the subclass must pass each
   * slot in this sequence.
   */
  protected SmartparkNoEmplacementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView enterParkingIcon, ImageView mapIcon,
      ImageView parkingSpotIcon, TextView smartparkEntranceDetected,
      TextView smartparkGuidedBackToCar, TextView smartparkGuidedTitle,
      TextView smartparkNoEmplacementActivate, TextView smartparkSpotSaved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterParkingIcon = enterParkingIcon;
    this.mapIcon = mapIcon;
    this.parkingSpotIcon = parkingSpotIcon;
    this.smartparkEntranceDetected = smartparkEntranceDetected;
    this.smartparkGuidedBackToCar = smartparkGuidedBackToCar;
    this.smartparkGuidedTitle = smartparkGuidedTitle;
    this.smartparkNoEmplacementActivate = smartparkNoEmplacementActivate;
    this.smartparkSpotSaved = smartparkSpotSaved;
  }

  @NonNull
  public static SmartparkNoEmplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the layout joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SmartparkNoEmplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only casts the result, so R.layout.smartpark_no_emplacement must map to
    // this binding class.
    return ViewDataBinding.<SmartparkNoEmplacementBinding>inflateInternal(inflater, R.layout.smartpark_no_emplacement, root, attachToRoot, component);
  }

  @NonNull
  public static SmartparkNoEmplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SmartparkNoEmplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the returned root carries no parent layout
    // parameters.
    return ViewDataBinding.<SmartparkNoEmplacementBinding>inflateInternal(inflater, R.layout.smartpark_no_emplacement, null, false, component);
  }

  public static SmartparkNoEmplacementBinding bind(@NonNull View view) {
    // The lookup is keyed on the layout id, so the view must be the root of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SmartparkNoEmplacementBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; a root from another layout fails this cast.
    return (SmartparkNoEmplacementBinding)bind(component, view, R.layout.smartpark_no_emplacement);
  }
}
