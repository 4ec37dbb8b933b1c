/*
 * Binds the plan fragment layout's views to typed fields and keeps one nullable Boolean,
 * isWestfield, reflected in the UI. The constructor finds the views through mapBindings, wraps
 * five ViewStubs in proxies and calls invalidateAll so that a first binding pass runs.
 * setIsWestfield, or setVariable with id 1, stores the value, sets a dirty bit under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits, picks the go
 * button image and passes the value to the overlay include once it is inflated, then runs the
 * binding of every inflated include in the same pass.
 */
package com.pritalia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pritalia.R;

public class FragmentVmePlanBindingImpl extends FragmentVmePlanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 (the root) and
        // slot 2 (goButton) have no entry, so those two views are located by their binding tags
        // instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartpark_overlay_import, 1);
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.map_footer, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
        sViewsWithIds.put(R.id.smartpark_confirmation_import, 8);
        sViewsWithIds.put(R.id.smartmap_filter_import, 9);
        sViewsWithIds.put(R.id.smartpark_no_emplacement_import, 10);
        sViewsWithIds.put(R.id.vme_place_info_container, 11);
        sViewsWithIds.put(R.id.place_info_layout, 12);
        sViewsWithIds.put(R.id.shortPlaceInfo, 13);
        sViewsWithIds.put(R.id.topSeparator, 14);
        sViewsWithIds.put(R.id.shortPlaceInfoCaret, 15);
        sViewsWithIds.put(R.id.info_close_button, 16);
        sViewsWithIds.put(R.id.info_go_button, 17);
        sViewsWithIds.put(R.id.longPlaceInfo, 18);
        sViewsWithIds.put(R.id.vme_navigation_sheet, 19);
        sViewsWithIds.put(R.id.navigation_background, 20);
        sViewsWithIds.put(R.id.top_separator, 21);
        sViewsWithIds.put(R.id.arrow_button, 22);
        sViewsWithIds.put(R.id.close_button, 23);
        sViewsWithIds.put(R.id.time_left_text, 24);
        sViewsWithIds.put(R.id.vme_place_info_container_navigation, 25);
        sViewsWithIds.put(R.id.routeViewContainer, 26);
        sViewsWithIds.put(R.id.routeView, 27);
        sViewsWithIds.put(R.id.clearRouteButton, 28);
        sViewsWithIds.put(R.id.routeSetupButton, 29);
        sViewsWithIds.put(R.id.smartpark_tutorial_overlay_import, 30);
    }

    public FragmentVmePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length, one past the highest slot (30); mapBindings walks the root
        // hierarchy once and places each matched view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentVmePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false; ViewStub slots are wrapped in ViewStubProxy so their
        // layouts can be inflated later.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.renlevex.visiomoveessential.VMEMapView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[30])
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.goButton.setTag(null);
        this.mapLayout.setTag(null);
        // Gives each stub proxy this binding as its parent, so an inflated stub gets its own
        // binding, which executeBindings reaches through getBinding.
        this.smartmapFilterImport.setContainingBinding(this);
        this.smartparkConfirmationImport.setContainingBinding(this);
        this.smartparkNoEmplacementImport.setContainingBinding(this);
        this.smartparkOverlayImport.setContainingBinding(this);
        this.smartparkTutorialOverlayImport.setContainingBinding(this);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to -1, and replaces it with the
        // full-invalidation bit so the first pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; pending work in included layouts does not
            // count.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled; any other id returns false so the caller knows the
        // value was not taken, and a non-Boolean value fails the cast with ClassCastException.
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
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new value.
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then only schedules executeBindings rather than
        // running it now.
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
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWestfield = mIsWestfield;
        Drawable goButtonDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to false, so an unset isWestfield shows ico_itinerary; for
                // example, setIsWestfield(true) leaves flags at 0x1, 0x1 & 0x3 is non-zero, and
                // goButton gets ic_westfield_destination_go.
                boolean isWestfieldUnboxed = ViewDataBinding.safeUnbox(isWestfield);
                if ((dirtyFlags & 0x3L) != 0) {
                    // Bits 0x4 and 0x8 only record which branch was taken in the local copy;
                    // nothing later in this method reads them.
                    dirtyFlags |= isWestfieldUnboxed ? 0x8L : 0x4L;
                }
                goButtonDrawable = isWestfieldUnboxed ? getDrawableFromResource(goButton, R.drawable.ic_westfield_destination_go) : getDrawableFromResource(goButton, R.drawable.ico_itinerary);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.goButton, goButtonDrawable);
                // Only an inflated stub has a binding that can receive the value; while the
                // overlay is not inflated, this step is skipped.
                if (this.smartparkOverlayImport.isInflated()) {
                    this.smartparkOverlayImport.getBinding().setVariable(1, isWestfield);
                }
        }
        // Each inflated include is brought up to date in this same pass, whether or not
        // isWestfield changed.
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
    flag mapping end*/
}
