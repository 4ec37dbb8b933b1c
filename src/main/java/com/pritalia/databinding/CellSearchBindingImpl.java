/*
 * Builds the search-row binding from a seven-slot view array: the private constructor passes slots
 * 1 to 6 to the base class and keeps slot 0 as the root. Construction ends with invalidateAll, so
 * the first executeBindings sets the badge label. setVariable and onFieldChange never mark
 * anything dirty, so the label is rewritten only after another invalidateAll.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * No variables: the single dirty bit 0x1 writes the localized "new" label on the badge once per
 * full rebind.
 */
public class CellSearchBindingImpl extends CellSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the new-store badge, found by its binding tag; the other views are found by id
        // in slots 2 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.boutique_item_iv, 2);
        sViewsWithIds.put(R.id.boutique_item_txtTitle, 3);
        sViewsWithIds.put(R.id.search_cell_offer_tag_container, 4);
        sViewsWithIds.put(R.id.boutique_item_offerCount, 5);
        sViewsWithIds.put(R.id.redirection_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 1, the badge, goes
        // second and slot 5, the offer count, goes third, so the two lists must be kept in step by
        // hand.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Only the badge and the root were found by binding tag, so only they have the tag
        // cleared.
        this.boutiqueItemNewStore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor's invalidateAll the flags are exactly 0x1, so this branch runs on
        // the first binding pass.
        if ((dirtyFlags & 0x1L) != 0) {

            // The key is a fixed literal, so every row gets the same call whatever store it shows.
            com.pritalia.binding.BindingAdaptersKt.setNewLabelLanguage(this.boutiqueItemNewStore, "new");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
