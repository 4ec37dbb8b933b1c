/*
 * Binds the plan fragment layout's views to typed fields and drives two image buttons and four
 * included layouts from one nullable Boolean, isWestfield. The constructor locates views by id
 * through mapBindings, or by tag for the root and the two go buttons, wraps five ViewStubs in
 * proxies and calls invalidateAll to force a first pass. setIsWestfield, or setVariable with id 1,
 * records the value and a dirty bit under the object lock and requests a rebind. executeBindings
 * then takes and clears the bits, chooses both button images from the same unboxed value, forwards
 * the value to each inflated include except the no-emplacement one, and finally runs every
 * inflated include's bindings.
 */
package com.pritalia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pritalia.R;

public class FragmentVmeWestfieldPlanBindingImpl extends FragmentVmeWestfieldPlanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 4 and 5 (the root, infoGoButton and goButton) have no id entry; mapBindings
        // fills them from the binding tags on those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartpark_overlay_import, 1);
        sViewsWithIds.put(R.id.smartpark_confirmation_import, 2);
        sViewsWithIds.put(R.id.smartmap_filter_import, 3);
        sViewsWithIds.put(R.id.smartpark_tutorial_overlay_import, 6);
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.fragment_container, 8);
        sViewsWithIds.put(R.id.map_footer, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_ok, 11);
        sViewsWithIds.put(R.id.smartpark_no_emplacement_import, 12);
        sViewsWithIds.put(R.id.vme_place_info_container, 13);
        sViewsWithIds.put(R.id.place_info_layout, 14);
        sViewsWithIds.put(R.id.shortPlaceInfo, 15);
        sViewsWithIds.put(R.id.topSeparator, 16);
        sViewsWithIds.put(R.id.shortPlaceInfoCaret, 17);
        sViewsWithIds.put(R.id.info_close_button, 18);
        sViewsWithIds.put(R.id.longPlaceInfo, 19);
        sViewsWithIds.put(R.id.vme_navigation_sheet, 20);
        sViewsWithIds.put(R.id.navigation_background, 21);
        sViewsWithIds.put(R.id.top_separator, 22);
        sViewsWithIds.put(R.id.arrow_button, 23);
        sViewsWithIds.put(R.id.close_button, 24);
        sViewsWithIds.put(R.id.time_left_text, 25);
        sViewsWithIds.put(R.id.vme_place_info_container_navigation, 26);
        sViewsWithIds.put(R.id.routeViewContainer, 27);
        sViewsWithIds.put(R.id.routeView, 28);
        sViewsWithIds.put(R.id.clearRouteButton, 29);
        sViewsWithIds.put(R.id.routeSetupButton, 30);
    }

    public FragmentVmeWestfieldPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length, one past the highest slot (30).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentVmeWestfieldPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // goButton comes from slot 5 and infoGoButton from slot 4. A localFieldCount of 0 means no
        // observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.renlevex.visiomoveessential.VMEMapView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            );
        // Removes the tags mapBindings relied on for the three views located without an id.
        this.goButton.setTag(null);
        this.infoGoButton.setTag(null);
        this.mapLayout.setTag(null);
        // Links each stub proxy to this binding, so an inflated stub's binding becomes reachable
        // through getBinding in executeBindings.
        this.smartmapFilterImport.setContainingBinding(this);
        this.smartparkConfirmationImport.setContainingBinding(this);
        this.smartparkNoEmplacementImport.setContainingBinding(this);
        this.smartparkOverlayImport.setContainingBinding(this);
        this.smartparkTutorialOverlayImport.setContainingBinding(this);
        setRootTag(root);
        // Replaces the -1 set by the field initializer with the full-invalidation bit, so the
        // first pass computes both images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so every expression
                // is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; pending work in the included layouts is not
            // considered.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; other ids return false, and a non-Boolean value
        // throws ClassCastException at the cast.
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
        // Writing the field before setting bit 0x1 ensures the next pass reads the new value.
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules a pass instead of binding
        // immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a change made during this pass
            // trigger a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWestfield = mIsWestfield;
        Drawable goButtonDrawable = null;
        Drawable infoGoButtonDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to false, so true gives ic_westfield_destination_go and
                // ic_westfield_go, while false or null gives ico_itinerary and ico_itinerary_go.
                boolean isWestfieldUnboxed = ViewDataBinding.safeUnbox(isWestfield);
                if ((dirtyFlags & 0x3L) != 0) {
                    // The pairs 0x8|0x20 and 0x4|0x10 mark, per the flag mapping, which branch
                    // each image took; only the local copy is changed, and nothing below reads
                    // these bits.
                    if (isWestfieldUnboxed) {
                        dirtyFlags |= 0x8L | 0x20L;
                    } else {
                        dirtyFlags |= 0x4L | 0x10L;
                    }
                }
                goButtonDrawable = isWestfieldUnboxed ? getDrawableFromResource(goButton, R.drawable.ic_westfield_destination_go) : getDrawableFromResource(goButton, R.drawable.ico_itinerary);
                infoGoButtonDrawable = isWestfieldUnboxed ? getDrawableFromResource(infoGoButton, R.drawable.ic_westfield_go) : getDrawableFromResource(infoGoButton, R.drawable.ico_itinerary_go);
        }
        // Both images are applied under the same mask, so they always switch together.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.goButton, goButtonDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.infoGoButton, infoGoButtonDrawable);
            // The value reaches only includes that are already inflated;
            // smartparkNoEmplacementImport is never given it here, but its binding is still
            // executed below.
            if (this.smartmapFilterImport.isInflated()) {
                this.smartmapFilterImport.getBinding().setVariable(1, isWestfield);
            }
            if (this.smartparkConfirmationImport.isInflated()) {
                this.smartparkConfirmationImport.getBinding().setVariable(1, isWestfield);
            }
            if (this.smartparkOverlayImport.isInflated()) {
                this.smartparkOverlayImport.getBinding().setVariable(1, isWestfield);
            }
            if (this.smartparkTutorialOverlayImport.isInflated()) {
                this.smartparkTutorialOverlayImport.getBinding().setVariable(1, isWestfield);
            }
        }
        // Every inflated include is executed in this pass so its views match before the frame is
        // drawn, whether or not isWestfield changed.
        if (smartmapFilterImport.getBinding() != null) {
            executeBindingsOn(smartmapFilterImport.getBinding());
        }
        if (smartparkConfirmationImport.getBinding() != null) {
            executeBindingsOn(smartparkConfirmationImport.getBinding());
        }
        if (smartparkNoEmplacementImport.getBinding() != null) {
            executeBindingsOn(smartparkNoEmplacementImport.getBinding());
        }
        if (smartparkOverlayImport.getBinding() != null) {
            executeBindingsOn(smartparkOverlayImport.getBinding());
        }
        if (smartparkTutorialOverlayImport.getBinding() != null) {
            executeBindingsOn(smartparkTutorialOverlayImport.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): isWestfield
        flag 1 (0x2L): null
        flag 2 (0x4L): isWestfield ? @drawable/ic_westfield_destination_go : @drawable/ico_itinerary
        flag 3 (0x8L): isWestfield ? @drawable/ic_westfield_destination_go : @drawable/ico_itinerary
        flag 4 (0x10L): isWestfield ? @drawable/ic_westfield_go : @drawable/ico_itinerary_go
        flag 5 (0x20L): isWestfield ? @drawable/ic_westfield_go : @drawable/ico_itinerary_go
    flag mapping end*/
}
