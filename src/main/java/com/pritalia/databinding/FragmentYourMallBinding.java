/*
 * Holds typed references to the views of the fragment_your_mall layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The fourteen
 * public final view fields are set once in the constructor and never change. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * it to its deprecated twin, which hands R.layout.fragment_your_mall to ViewDataBinding. No
 * bindable variables are declared, so the class only exposes views; FragmentYourMallBindingImpl
 * supplies the views and fills them in.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class FragmentYourMallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView yourMallCenterName;

  @NonNull
  public final TextView yourMallCoord;

  @NonNull
  public final ImageView yourMallCoordIcon;

  @NonNull
  public final LinearLayout yourMallFooter;

  @NonNull
  public final ImageView yourMallLightGreyGradient;

  @NonNull
  public final ImageView yourMallLogo;

  @NonNull
  public final LinearLayout yourMallMenuContainer;

  @NonNull
  public final LinearLayout yourMallMenuLine1;

  @NonNull
  public final LinearLayout yourMallMenuLine2;

  @NonNull
  public final ImageView yourMallPicture;

  @NonNull
  public final ScrollView yourMallScrollview;

  @NonNull
  public final TextView yourMallTel;

  @NonNull
  public final ImageView yourMallTelIcon;

  /**
   * The constructor copies each view argument into its field in order. Several parameters share a
   * type (TextView, ImageView, LinearLayout), so a subclass that passes them in the wrong order
   * would still compile but would swap views. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentYourMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintContainer, TextView yourMallCenterName, TextView yourMallCoord,
      ImageView yourMallCoordIcon, LinearLayout yourMallFooter,
      ImageView yourMallLightGreyGradient, ImageView yourMallLogo,
      LinearLayout yourMallMenuContainer, LinearLayout yourMallMenuLine1,
      LinearLayout yourMallMenuLine2, ImageView yourMallPicture, ScrollView yourMallScrollview,
      TextView yourMallTel, ImageView yourMallTelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContainer = constraintContainer;
    this.yourMallCenterName = yourMallCenterName;
    this.yourMallCoord = yourMallCoord;
    this.yourMallCoordIcon = yourMallCoordIcon;
    this.yourMallFooter = yourMallFooter;
    this.yourMallLightGreyGradient = yourMallLightGreyGradient;
    this.yourMallLogo = yourMallLogo;
    this.yourMallMenuContainer = yourMallMenuContainer;
    this.yourMallMenuLine1 = yourMallMenuLine1;
    this.yourMallMenuLine2 = yourMallMenuLine2;
    this.yourMallPicture = yourMallPicture;
    this.yourMallScrollview = yourMallScrollview;
    this.yourMallTel = yourMallTel;
    this.yourMallTelIcon = yourMallTelIcon;
  }

  @NonNull
  public static FragmentYourMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new view is added to root, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYourMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_your_mall and returns the binding created for it.
    // The generic type only holds if that layout is bound to this class.
    return ViewDataBinding.<FragmentYourMallBinding>inflateInternal(inflater, R.layout.fragment_your_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYourMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYourMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and has
    // no layout params from a parent.
    return ViewDataBinding.<FragmentYourMallBinding>inflateInternal(inflater, R.layout.fragment_your_mall, null, false, component);
  }

  public static FragmentYourMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYourMallBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for a view inflated from
    // fragment_your_mall. The cast fails for a view from another layout.
    return (FragmentYourMallBinding)bind(component, view, R.layout.fragment_your_mall);
  }
}
