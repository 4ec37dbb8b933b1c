/*
 * Exposes the parking overlay's time label, pin icon and ripple background as typed public fields,
 * together with one bindable nullable Boolean held in a protected field. It provides static ways
 * to inflate R.layout.smartpark_overlay or bind an existing view of it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to those taking one. The
 * subclass decides how setting the Boolean affects the views; the getter only returns the stored
 * value.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.widget.RippleBackground;

public abstract class SmartparkOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView parkedTime;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final RippleBackground ripple;

  @Bindable
  protected Boolean mIsWestfield;

  protected SmartparkOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView parkedTime, ImageView pin, RippleBackground ripple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkedTime = parkedTime;
    this.pin = pin;
    this.ripple = ripple;
  }

  /**
   * Left abstract so the concrete binding controls storing and any rebind that follows.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static SmartparkOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SmartparkOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only casts, so R.layout.smartpark_overlay must map to this binding class.
    return ViewDataBinding.<SmartparkOverlayBinding>inflateInternal(inflater, R.layout.smartpark_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static SmartparkOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SmartparkOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<SmartparkOverlayBinding>inflateInternal(inflater, R.layout.smartpark_overlay, null, false, component);
  }

  public static SmartparkOverlayBinding bind(@NonNull View view) {
    // The view must be the root of R.layout.smartpark_overlay, since the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SmartparkOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result; a view from another layout fails this cast.
    return (SmartparkOverlayBinding)bind(component, view, R.layout.smartpark_overlay);
  }
}
