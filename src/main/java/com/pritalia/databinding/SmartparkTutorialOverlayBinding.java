/*
 * Declares the typed view holder for the smartpark_tutorial_overlay layout. It holds five non-null
 * view references and one bindable Boolean, with static factories that either inflate that layout
 * or attach to a view already inflated from it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with the layout id. The data binding runtime returns the concrete
 * subclass, which fills the fields and implements setIsWestfield so that a change redraws the pin.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class SmartparkTutorialOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView spTutoBody;

  @NonNull
  public final Button spTutoButton;

  @NonNull
  public final RelativeLayout spTutoContainer;

  @NonNull
  public final ImageView spTutoPinCar;

  @NonNull
  public final TextView spTutoTitle;

  /**
   * Holds the last value passed to setIsWestfield. It is null until a caller sets it, and
   * getIsWestfield returns it as stored, without unboxing.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * Only stores the view references after the superclass constructor runs; _localFieldCount is
   * passed through untouched.
   */
  protected SmartparkTutorialOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView spTutoBody, Button spTutoButton, RelativeLayout spTutoContainer,
      ImageView spTutoPinCar, TextView spTutoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spTutoBody = spTutoBody;
    this.spTutoButton = spTutoButton;
    this.spTutoContainer = spTutoContainer;
    this.spTutoPinCar = spTutoPinCar;
    this.spTutoTitle = spTutoTitle;
  }

  /**
   * Abstract so that the concrete subclass can both store the value and schedule a rebind.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root is at most a source of layout parameters.
   */
  @NonNull
  public static SmartparkTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartparkTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartparkTutorialOverlayBinding>inflateInternal(inflater, R.layout.smartpark_tutorial_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static SmartparkTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartparkTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: root is null and attachToRoot is false, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<SmartparkTutorialOverlayBinding>inflateInternal(inflater, R.layout.smartpark_tutorial_overlay, null, false, component);
  }

  public static SmartparkTutorialOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartparkTutorialOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from smartpark_tutorial_overlay.
    return (SmartparkTutorialOverlayBinding)bind(component, view, R.layout.smartpark_tutorial_overlay);
  }
}
