/*
 * Concrete binding for the navigation layout, driven by one Boolean variable. A static table maps
 * view ids to slots 6 to 15. Slots 0 to 5 hold the root, the title, the add-step text, two
 * ImageViews and an inner LinearLayout, which are not in that table. Bit 0x1 means the variable
 * changed and bit 0x2 means a full rebind. executeBindings reapplies the two text styles only on
 * 0x2, and swaps both icons and the background color when either bit is set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class VmeNavigationViewBindingImpl extends VmeNavigationViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes start at 6 because slots 0 to 5 belong to views outside this id table; the
        // highest index, 15, is why 16 slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation_scroll, 6);
        sViewsWithIds.put(R.id.navigation_container, 7);
        sViewsWithIds.put(R.id.navigation_resume, 8);
        sViewsWithIds.put(R.id.vme_navigation_start, 9);
        sViewsWithIds.put(R.id.vme_navigation_destinations, 10);
        sViewsWithIds.put(R.id.cancel_button, 11);
        sViewsWithIds.put(R.id.start_button, 12);
        sViewsWithIds.put(R.id.navigation_selector, 13);
        sViewsWithIds.put(R.id.selector, 14);
        sViewsWithIds.put(R.id.selector_list, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView whose drawable switches with the Boolean; this class keeps it private because only
     * executeBindings sets it.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Inner LinearLayout whose background color switches with the Boolean.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public VmeNavigationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 15 give the 16 entries requested here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VmeNavigationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes addStep and slot 1 becomes vmeNavigationTitle, in the order of the
        // superclass constructor parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the views in slots 0 to 5 before setRootTag stores this binding on
        // the root.
        this.addStep.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.vmeNavigationTitle.setTag(null);
        setRootTag(root);
        // Flags a full rebind. With the variable still null, the first pass applies the styles and
        // the null-as-false resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and not 0x1, yet executeBindings tests 0x3 for the icons, so a
                // full invalidation still recomputes them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable id accepted; any other id returns false. A non-null value that
        // is not a Boolean would throw ClassCastException at this cast.
        if (1 == variableId) {
            setIsWestfield((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWestfield(@Nullable Boolean IsWestfield) {
        // The field is assigned before the flag is set, so a pass triggered by this call reads the
        // new value.
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setIsWestfield arriving mid-pass sets a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so one pass uses a single value even if it changes meanwhile.
        java.lang.Boolean isWestfield = mIsWestfield;
        android.graphics.drawable.Drawable isWestfieldMboundView2AndroidDrawableIcWestfieldGeolocationMboundView2AndroidDrawableNavigationPoint =null;
        int isWestfieldPointBackgroundColorLightGreyMboundView4BackgroundColorWHITE = 0;
        android.graphics.drawable.Drawable isWestfieldDestinationIconDrawableAndroidDrawableNavigationLocationMboundView3AndroidDrawableIcWestfieldDestination =null;
        boolean isWestfieldBoolean0 = false;

        // Either bit triggers new resources. After setIsWestfield(true) the flags are 0x1, and 0x1
        // & 0x3 is nonzero, so ic_westfield_geolocation, ic_westfield_destination and WHITE are
        // chosen. A null or false value gives navigation_point, navigation_location and
        // LIGHT_GREY.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null variable leaves isWestfieldBoolean0 false, so null falls into the same
                // branch as false.
                if (isWestfield != null) {
                    // read isWestfield
                    isWestfieldBoolean0 = isWestfield;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isWestfieldBoolean0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read isWestfield ? @drawable/ic_westfield_geolocation : @drawable/navigation_point
                isWestfieldMboundView2AndroidDrawableIcWestfieldGeolocationMboundView2AndroidDrawableNavigationPoint = isWestfieldBoolean0 ? getDrawableFromResource(mboundView2, R.drawable.ic_westfield_geolocation) : getDrawableFromResource(mboundView2, R.drawable.navigation_point);
                // read isWestfield ? @color/WHITE : @color/LIGHT_GREY
                isWestfieldPointBackgroundColorLightGreyMboundView4BackgroundColorWHITE = isWestfieldBoolean0 ? getColorFromResource(mboundView4, R.color.WHITE) : getColorFromResource(mboundView4, R.color.LIGHT_GREY);
                // read isWestfield ? @drawable/ic_westfield_destination : @drawable/navigation_location
                isWestfieldDestinationIconDrawableAndroidDrawableNavigationLocationMboundView3AndroidDrawableIcWestfieldDestination = isWestfieldBoolean0 ? getDrawableFromResource(mboundView3, R.drawable.ic_westfield_destination) : getDrawableFromResource(mboundView3, R.drawable.navigation_location);
        }
        // The two styles depend on no variable, so they run only on a full rebind. After
        // setIsWestfield alone the flags are 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Passes a fixed style key string to the project's setDynamicStyle adapter, first for
            // the add-step text and then for the title.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.addStep, "vme_navigation_bottom_sheet_add_step_text");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.vmeNavigationTitle, "vme_navigation_bottom_sheet_title");
        }
        // Applies what the first block computed. Without that block, the drawables would be null
        // and the color 0.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, isWestfieldMboundView2AndroidDrawableIcWestfieldGeolocationMboundView2AndroidDrawableNavigationPoint);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, isWestfieldDestinationIconDrawableAndroidDrawableNavigationLocationMboundView3AndroidDrawableIcWestfieldDestination);
            // setBackground takes a Drawable, so the chosen color int is first wrapped by
            // Converters.convertColorToDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(isWestfieldPointBackgroundColorLightGreyMboundView4BackgroundColorWHITE));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
