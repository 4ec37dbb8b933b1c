/*
 * Builds the mall fragment binding: it maps the inflated view tree into a fifteen-slot array,
 * passes the typed views to FragmentYourMallBinding, and applies three fixed adapter calls when it
 * binds. A single dirty bit in mDirtyFlags, guarded by synchronized(this), drives the cycle.
 * invalidateAll sets the bit and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it before calling the adapters. There are no variables or observed
 * fields, so only another invalidateAll makes the adapters run again.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class FragmentYourMallBindingImpl extends FragmentYourMallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for slots 4 to 14. Slots 0 to 3 hold the
        // root, logo, center name and gradient, which have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.your_mall_scrollview, 4);
        sViewsWithIds.put(R.id.constraint_container, 5);
        sViewsWithIds.put(R.id.your_mall_picture, 6);
        sViewsWithIds.put(R.id.your_mall_menu_container, 7);
        sViewsWithIds.put(R.id.your_mall_menu_line1, 8);
        sViewsWithIds.put(R.id.your_mall_menu_line2, 9);
        sViewsWithIds.put(R.id.your_mall_coord_icon, 10);
        sViewsWithIds.put(R.id.your_mall_coord, 11);
        sViewsWithIds.put(R.id.your_mall_tel_icon, 12);
        sViewsWithIds.put(R.id.your_mall_tel, 13);
        sViewsWithIds.put(R.id.your_mall_footer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentYourMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 covers indexes 0 through 14, the highest slot put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentYourMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must match the slot map. For example, yourMallCoord reads bindings[11]
        // because R.id.your_mall_coord was put with 11. A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the three views in slots 1 to 3 once the binding
        // holds them.
        this.mboundView0.setTag(null);
        this.yourMallCenterName.setTag(null);
        this.yourMallLightGreyGradient.setTag(null);
        this.yourMallLogo.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first pass
        // that applies the adapters.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets or tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the all-ones value the field starts
        // with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variableId is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock. An invalidateAll that runs while the adapters
        // execute then sets a fresh bit for the next pass instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Gives the project's binding adapters string keys for the center name style and the
            // gradient background. It also passes the logo the drawable R.drawable.logo, loaded
            // through getDrawableFromResource.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.yourMallCenterName, "mall_center_name");
            com.pritalia.binding.BindingAdaptersKt.setDynamicBackground(this.yourMallLightGreyGradient, "your_mall_banner");
            com.pritalia.binding.BindingAdaptersKt.setHomePageLogo(this.yourMallLogo, getDrawableFromResource(this.yourMallLogo, R.drawable.logo));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
