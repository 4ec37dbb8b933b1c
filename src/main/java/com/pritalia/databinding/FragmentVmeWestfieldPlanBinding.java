package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflate, bind, and instance creator for <code>fragment_vme_westfield_plan.xml</code>.
 */
public abstract class FragmentVmeWestfieldPlanBinding extends ViewDataBinding {

    /**
     * Holds the isWestfield variable. Null means not set yet, and subclasses treat null as false
     * when binding.
     */
    @Bindable
    protected Boolean mIsWestfield;

    // views to bind
    @NonNull
    public final android.widget.ImageView arrowButton;
    @NonNull
    public final android.widget.ImageView btnCancel;
    @NonNull
    public final android.widget.ImageView btnOk;
    @NonNull
    public final android.widget.Button clearRouteButton;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.RelativeLayout fragmentContainer;
    @NonNull
    public final android.widget.ImageButton goButton;
    @NonNull
    public final android.widget.ImageButton infoCloseButton;
    @NonNull
    public final android.widget.ImageButton infoGoButton;
    @NonNull
    public final android.widget.LinearLayout longPlaceInfo;
    @NonNull
    public final android.widget.LinearLayout mapFooter;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mapLayout;
    @NonNull
    public final com.renlevex.visiomoveessential.VMEMapView mapView;
    @NonNull
    public final android.widget.LinearLayout navigationBackground;
    @NonNull
    public final android.widget.FrameLayout placeInfoLayout;
    @NonNull
    public final android.widget.Button routeSetupButton;
    @NonNull
    public final android.widget.LinearLayout routeView;
    @NonNull
    public final android.widget.LinearLayout routeViewContainer;
    @NonNull
    public final android.widget.RelativeLayout shortPlaceInfo;
    @NonNull
    public final android.widget.ImageView shortPlaceInfoCaret;
    @NonNull
    public final androidx.databinding.ViewStubProxy smartmapFilterImport;
    @NonNull
    public final androidx.databinding.ViewStubProxy smartparkConfirmationImport;
    @NonNull
    public final androidx.databinding.ViewStubProxy smartparkNoEmplacementImport;
    @NonNull
    public final androidx.databinding.ViewStubProxy smartparkOverlayImport;
    @NonNull
    public final androidx.databinding.ViewStubProxy smartparkTutorialOverlayImport;
    @NonNull
    public final android.widget.TextView timeLeftText;
    @NonNull
    public final android.view.View topSeparator;
    @NonNull
    public final android.view.View topSeparator1;
    @NonNull
    public final android.widget.FrameLayout vmeNavigationSheet;
    @NonNull
    public final android.widget.LinearLayout vmePlaceInfoContainer;
    @NonNull
    public final android.widget.LinearLayout vmePlaceInfoContainerNavigation;

    // getters / setters

    /**
     * Gets the isWestfield.<br><br>
     *
     * @return the value or {@code null} if not set.
     */
    @Nullable
    public Boolean getIsWestfield() {
     // Returns the last value set, which may be null. It does not return what the views currently
     // show.
     return mIsWestfield;
    }

    /**
     * Sets the isWestfield.<br><br>
     *
     * @param value the value to set or {@code null} to clear.
     */
    public abstract void setIsWestfield(@Nullable Boolean value);

    // constructor
    protected FragmentVmeWestfieldPlanBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull android.widget.ImageView arrowButton,
         @NonNull android.widget.ImageView btnCancel, @NonNull android.widget.ImageView btnOk,
         @NonNull android.widget.Button clearRouteButton, @NonNull android.widget.ImageButton closeButton,
         @NonNull android.widget.RelativeLayout fragmentContainer,
         @NonNull android.widget.ImageButton goButton, @NonNull android.widget.ImageButton infoCloseButton,
         @NonNull android.widget.ImageButton infoGoButton,
         @NonNull android.widget.LinearLayout longPlaceInfo,
         @NonNull android.widget.LinearLayout mapFooter,
         @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout mapLayout,
         @NonNull com.renlevex.visiomoveessential.VMEMapView mapView,
         @NonNull android.widget.LinearLayout navigationBackground,
         @NonNull android.widget.FrameLayout placeInfoLayout,
         @NonNull android.widget.Button routeSetupButton,
         @NonNull android.widget.LinearLayout routeView,
         @NonNull android.widget.LinearLayout routeViewContainer,
         @NonNull android.widget.RelativeLayout shortPlaceInfo,
         @NonNull android.widget.ImageView shortPlaceInfoCaret,
         @NonNull androidx.databinding.ViewStubProxy smartmapFilterImport,
         @NonNull androidx.databinding.ViewStubProxy smartparkConfirmationImport,
         @NonNull androidx.databinding.ViewStubProxy smartparkNoEmplacementImport,
         @NonNull androidx.databinding.ViewStubProxy smartparkOverlayImport,
         @NonNull androidx.databinding.ViewStubProxy smartparkTutorialOverlayImport,
         @NonNull android.widget.TextView timeLeftText,
         @NonNull android.view.View topSeparator,
         @NonNull android.view.View topSeparator1,
         @NonNull android.widget.FrameLayout vmeNavigationSheet,
         @NonNull android.widget.LinearLayout vmePlaceInfoContainer,
         @NonNull android.widget.LinearLayout vmePlaceInfoContainerNavigation
        ) {
        // The base class receives only the local field count. Each view reference is stored once
        // here and never reassigned.
        super(bindingComponent, root, localFieldCount);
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
     * Inflates the view hierarchy into {@code root} and binds
     * the View objects with ids to the Binding fields.
     *
     * @param inflater      LayoutInflater used to inflate the views.
     * @param root          view group to attach to and bind.
     * @param bindingComponent The DataBindingComponent or null.
     * @return ViewDataBinding for fragment_vme_westfield_plan.xml
     */
    @Deprecated
    @NonNull
    public static FragmentVmeWestfieldPlanBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the result to this type, so the layout id must stay fragment_vme_westfield_plan.
        // Otherwise the cast fails at runtime.
        return ((FragmentVmeWestfieldPlanBinding) ViewDataBinding
            .<ViewDataBinding>inflateInternal(inflater, com.pritalia.R.layout.fragment_vme_westfield_plan,
             root, attachToRoot, bindingComponent));
    }
    /**
     * Inflates the view hierarchy into {@code root} and binds
     * the View objects with ids to the Binding fields.
     *
     * @param inflater      LayoutInflater used to inflate the views.
     * @param root          view group to attach to and bind.
     * @param attachToRoot  whether the inflated hierarchy is attached to {@code root}.
     * @return ViewDataBinding for fragment_vme_westfield_plan.xml
     */
    @NonNull
    public static FragmentVmeWestfieldPlanBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
       // Uses the process-wide default component, which may be null when none has been set.
       return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy and binds
     * the View objects with ids to the Binding fields.
     *
     * @param inflater      LayoutInflater used to inflate the views.
     * @return ViewDataBinding for fragment_vme_westfield_plan.xml
     */
    @NonNull
    public static FragmentVmeWestfieldPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy and binds
     * the View objects with ids to the Binding fields.
     *
     * @param inflater      LayoutInflater used to inflate the views.
     * @param bindingComponent The DataBindingComponent or null.
     * @return ViewDataBinding for fragment_vme_westfield_plan.xml
     */
    @Deprecated
    @NonNull
    public static FragmentVmeWestfieldPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false means layout params from a parent are not applied at inflation
        // time.
        return ((FragmentVmeWestfieldPlanBinding) ViewDataBinding
            .<ViewDataBinding>inflateInternal(inflater, com.pritalia.R.layout.fragment_vme_westfield_plan,
                null, false, bindingComponent));
    }
    /**
     * Bind View hierarchy to a new ViewDataBinding object.
     *
     * @param root          view hierarchy to bind.
     * @return ViewDataBinding for fragment_vme_westfield_plan.xml
     */
    public static FragmentVmeWestfieldPlanBinding bind(@NonNull View root) {
        // The root must already be the inflated fragment_vme_westfield_plan hierarchy, or the cast
        // below fails.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind View hierarchy to a new ViewDataBinding object.
     *
     * @param root          view hierarchy to bind.
     * @param bindingComponent The DataBindingComponent or null.
     * @return ViewDataBinding for fragment_vme_westfield_plan.xml
     */
    @Deprecated
    public static FragmentVmeWestfieldPlanBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // Binds to an existing hierarchy without inflating anything.
        return (FragmentVmeWestfieldPlanBinding)bind(bindingComponent, root, com.pritalia.R.layout.fragment_vme_westfield_plan);
    }
}
