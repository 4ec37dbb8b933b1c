/*
 * Declares the typed view fields for the `fragment_vme_plan` layout and the static factories that
 * produce a binding for it. Subclasses locate the views and pass them to the protected
 * constructor, which stores each one in a final field. Five of the fields are `ViewStubProxy`
 * wrappers, so their content exists only after the stubs are inflated. The `inflate` overloads go
 * through `ViewDataBinding.inflateInternal` and the `bind` overloads through
 * `ViewDataBinding.bind`. Every overload passes the same layout id, so all of them yield an
 * instance of this layout's binding.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pritalia.R;
import com.renlevex.visiomoveessential.VMEMapView;

/**
 * Abstract because `setIsWestfield` and the binding pass are left to a subclass. This class only
 * holds the views and the one bindable value.
 */
public abstract class FragmentVmePlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final Button clearRouteButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ImageButton goButton;

  @NonNull
  public final ImageButton infoCloseButton;

  @NonNull
  public final ImageButton infoGoButton;

  @NonNull
  public final LinearLayout longPlaceInfo;

  @NonNull
  public final LinearLayout mapFooter;

  @NonNull
  public final CoordinatorLayout mapLayout;

  @NonNull
  public final VMEMapView mapView;

  @NonNull
  public final LinearLayout navigationBackground;

  @NonNull
  public final FrameLayout placeInfoLayout;

  @NonNull
  public final Button routeSetupButton;

  @NonNull
  public final LinearLayout routeView;

  @NonNull
  public final LinearLayout routeViewContainer;

  @NonNull
  public final RelativeLayout shortPlaceInfo;

  @NonNull
  public final ImageView shortPlaceInfoCaret;

  /**
   * The view stubs behind these proxies are empty placeholders until inflated. Code reaching into
   * them must first make sure the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy smartmapFilterImport;

  @NonNull
  public final ViewStubProxy smartparkConfirmationImport;

  @NonNull
  public final ViewStubProxy smartparkNoEmplacementImport;

  @NonNull
  public final ViewStubProxy smartparkOverlayImport;

  @NonNull
  public final ViewStubProxy smartparkTutorialOverlayImport;

  @NonNull
  public final TextView timeLeftText;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View topSeparator1;

  @NonNull
  public final FrameLayout vmeNavigationSheet;

  @NonNull
  public final LinearLayout vmePlaceInfoContainer;

  @NonNull
  public final LinearLayout vmePlaceInfoContainerNavigation;

  @Bindable
  protected Boolean mIsWestfield;

  /**
   * The subclass has already located every view and passes them here in this exact parameter
   * order. A swapped argument of the same type would compile but point the field at the wrong
   * view.
   */
  protected FragmentVmePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowButton, ImageView btnCancel, ImageView btnOk, Button clearRouteButton,
      ImageButton closeButton, RelativeLayout fragmentContainer, ImageButton goButton,
      ImageButton infoCloseButton, ImageButton infoGoButton, LinearLayout longPlaceInfo,
      LinearLayout mapFooter, CoordinatorLayout mapLayout, VMEMapView mapView,
      LinearLayout navigationBackground, FrameLayout placeInfoLayout, Button routeSetupButton,
      LinearLayout routeView, LinearLayout routeViewContainer, RelativeLayout shortPlaceInfo,
      ImageView shortPlaceInfoCaret, ViewStubProxy smartmapFilterImport,
      ViewStubProxy smartparkConfirmationImport, ViewStubProxy smartparkNoEmplacementImport,
      ViewStubProxy smartparkOverlayImport, ViewStubProxy smartparkTutorialOverlayImport,
      TextView timeLeftText, View topSeparator, View topSeparator1, FrameLayout vmeNavigationSheet,
      LinearLayout vmePlaceInfoContainer, LinearLayout vmePlaceInfoContainerNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowButton = arrowButton;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clearRouteButton = clearRouteButton;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.goButton = goButton;
    this.infoCloseButton = infoCloseButton;
    this.infoGoButton = infoGoButton;
    this.longPlaceInfo = longPlaceInfo;
    this.mapFooter = mapFooter;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.navigationBackground = navigationBackground;
    this.placeInfoLayout = placeInfoLayout;
    this.routeSetupButton = routeSetupButton;
    this.routeView = routeView;
    this.routeViewContainer = routeViewContainer;
    this.shortPlaceInfo = shortPlaceInfo;
    this.shortPlaceInfoCaret = shortPlaceInfoCaret;
    this.smartmapFilterImport = smartmapFilterImport;
    this.smartparkConfirmationImport = smartparkConfirmationImport;
    this.smartparkNoEmplacementImport = smartparkNoEmplacementImport;
    this.smartparkOverlayImport = smartparkOverlayImport;
    this.smartparkTutorialOverlayImport = smartparkTutorialOverlayImport;
    this.timeLeftText = timeLeftText;
    this.topSeparator = topSeparator;
    this.topSeparator1 = topSeparator1;
    this.vmeNavigationSheet = vmeNavigationSheet;
    this.vmePlaceInfoContainer = vmePlaceInfoContainer;
    this.vmePlaceInfoContainerNavigation = vmePlaceInfoContainerNavigation;
  }

  /**
   * The subclass implements the setter and is responsible for storing the value in `mIsWestfield`.
   * `getIsWestfield` only reads that field.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    // Returns null if no value has been set yet.
    return mIsWestfield;
  }

  @NonNull
  public static FragmentVmePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through `DataBindingUtil`, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVmePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `fragment_vme_plan`, using `root` for layout parameters. The view is attached to
    // `root` only when `attachToRoot` is true.
    return ViewDataBinding.<FragmentVmePlanBinding>inflateInternal(inflater, R.layout.fragment_vme_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVmePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, as the overload below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVmePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, `LayoutInflater` ignores the layout parameters on the
    // layout's root element. The caller must size and attach the returned root itself.
    return ViewDataBinding.<FragmentVmePlanBinding>inflateInternal(inflater, R.layout.fragment_vme_plan, null, false, component);
  }

  public static FragmentVmePlanBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, for example one inflated without data
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVmePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks `ViewDataBinding` for the binding of `view` under this layout id and casts the result
    // to this class.
    return (FragmentVmePlanBinding)bind(component, view, R.layout.fragment_vme_plan);
  }
}
