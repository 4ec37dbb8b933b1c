/*
 * Colours the barcode screen's turn button from isWestfield. setIsWestfield and invalidateAll set
 * dirty bits and request a rebind. executeBindings then takes and clears the bits under the lock,
 * resolves one of two colour resources and sets it as the button's background. The other barcode
 * views are only looked up and never written.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Dirty bits: 0x1 isWestfield, 0x2 full rebind; either one recolours the turn button, black with
 * isWestfield and the loyalty blue otherwise.
 */
public class FragmentBarcodeBindingImpl extends FragmentBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the turn button, found by its binding tag; the barcode views are found by id in
        // slots 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_barcode_help_text_view, 2);
        sViewsWithIds.put(R.id.fragment_barcode_barcode_text_view, 3);
        sViewsWithIds.put(R.id.fragment_barcode_horizontal_barcode_text_view, 4);
        sViewsWithIds.put(R.id.fragment_barcode_data_matrix_image_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: barcode text is slot 3, data matrix 5, help 2,
        // horizontal text 4 and turn button 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the turn button and the root carried binding tags, so only theirs are cleared.
        this.fragmentBarcodeTurnButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A full rebind at once gives the button a colour even if isWestfield is never set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated property id of isWestfield.
        if (1 == variableId) {
            setIsWestfield((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores first, then sets bit 0x1 under the lock, notifies listeners of property 1 and
     * schedules a rebind; repeated calls before it runs cost one pass using the last value.
     */
    @Override
    public void setIsWestfield(@Nullable java.lang.Boolean IsWestfield) {
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Read and clear form one locked step, so a bit set after it is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWestfield = mIsWestfield;
        int turnButtonBackgroundColor = 0;

        // Example: after setIsWestfield the flags are 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll, 0x2 & 0x3 is nonzero too. safeUnbox then turns null into false, so null
        // and FALSE pick LOYALTY_BLUE and only TRUE picks BLACK.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isWestfield ? @color/BLACK : @color/LOYALTY_BLUE
                turnButtonBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(isWestfield) ? getColorFromResource(fragmentBarcodeTurnButton, R.color.BLACK) : getColorFromResource(fragmentBarcodeTurnButton, R.color.LOYALTY_BLUE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the resolved colour in a ColorDrawable, which replaces
            // any background the layout set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentBarcodeTurnButton, androidx.databinding.adapters.Converters.convertColorToDrawable(turnButtonBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
