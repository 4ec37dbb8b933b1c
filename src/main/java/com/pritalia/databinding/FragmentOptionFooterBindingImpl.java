/*
 * Builds the option footer binding and gives both footer icons their images once. The constructor
 * maps a 7-slot array, passes slots 1 to 6 to the superclass in field order, keeps slot 0 as the
 * LinearLayout root and calls invalidateAll, which sets the single dirty bit. executeBindings
 * clears the flags and, only when that bit was set, calls the icon adapter on the phone and
 * directions icons with fixed keys.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Concrete binding for fragment_option_footer with no variables. The two icons carry constant icon
 * keys, so the bindWestfieldIcons call and map pictos replace their backgrounds once after invalidateAll.
 */
public class FragmentOptionFooterBindingImpl extends FragmentOptionFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Containers and labels are found by id; the icons at slots 1 and 2 are left out, so their
        // binding tags locate them.
        sViewsWithIds.put(R.id.option_footer_phone, 3);
        sViewsWithIds.put(R.id.option_footer_phone_text, 4);
        sViewsWithIds.put(R.id.option_footer_directions, 5);
        sViewsWithIds.put(R.id.option_footer_directions_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOptionFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six footer views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOptionFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 comes first because optionFooterDirections is the first parameter; swapping slots
        // 1 and 2 would give each button the other's icon.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Once the slot lookup has read them, the icons' tags are cleared.
        this.optionFooterDirectionsIcon.setTag(null);
        this.optionFooterPhoneIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the only pass that applies the icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so plain assignment is enough.
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the icons are reapplied on each full invalidation
        // and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {
            // The phone icon at slot 1 gets the call key and the directions icon at slot 2 gets
            // the map key.
            com.pritalia.binding.BindingAdaptersKt.bindWestfieldIcons(this.optionFooterPhoneIcon, "make_call_icon");
            com.pritalia.binding.BindingAdaptersKt.bindWestfieldIcons(this.optionFooterDirectionsIcon, "map_icon");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
