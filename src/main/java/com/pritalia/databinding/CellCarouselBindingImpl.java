/*
 * Builds the view holders of the cell_carousel layout. The public constructor maps ten slots, and
 * the private one casts them into the base class fields, then tags the root and schedules a first
 * pass. That pass, like any later one from invalidateAll, only snapshots and clears mDirtyFlags,
 * because nothing here is bound to data.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Concrete binding for cell_carousel. The layout has no variables; every view is found by id and
 * filled by its caller.
 */
public class CellCarouselBindingImpl extends CellCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root card is slot 0 through its layout tag; the nine views inside it are found by id
        // in slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carousel_container, 1);
        sViewsWithIds.put(R.id.carousel_visual, 2);
        sViewsWithIds.put(R.id.carousel_sticker, 3);
        sViewsWithIds.put(R.id.carousel_title, 4);
        sViewsWithIds.put(R.id.carousel_description, 5);
        sViewsWithIds.put(R.id.carousel_fid, 6);
        sViewsWithIds.put(R.id.carousel_fid_picto, 7);
        sViewsWithIds.put(R.id.carousel_fid_text, 8);
        sViewsWithIds.put(R.id.carousel_bookmark, 9);
    }

    public CellCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root card in slot 0 plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: after the card
        // in slot 0 comes the bookmark in slot 9, then the container in slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the layout's binding tag on the card once it has been mapped; setRootTag then
        // ties the root view to this binding.
        this.carousel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit this binding uses.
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
            // No variables are declared, so every id is accepted and ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is the whole pass, which makes
        // hasPendingBindings false again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
