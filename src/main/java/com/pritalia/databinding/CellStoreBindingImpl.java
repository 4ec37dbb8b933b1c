/*
 * Builds the retailer-row binding from a fifteen-slot view array. mapBindings locates the root and
 * the badge by tag and the rest through the id table, and the private constructor hands all
 * fifteen to the base class. There is no separate root field, because slot 0 becomes
 * cellStoreContainer. Construction ends with invalidateAll, so the first executeBindings sets the
 * badge label, and nothing else in the class marks the binding dirty.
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
public class CellStoreBindingImpl extends CellStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root container and slot 1 the new-store badge, both found by tag; slots 2
        // to 14 are id-only views.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot index under which mapBindings stores the view; the index, not
        // the id, decides which constructor argument receives it.
        sViewsWithIds.put(R.id.boutique_item_iv, 2);
        sViewsWithIds.put(R.id.store_bookmark, 3);
        sViewsWithIds.put(R.id.boutique_item_txtTitle, 4);
        sViewsWithIds.put(R.id.boutique_item_txtLevel, 5);
        sViewsWithIds.put(R.id.boutique_item_offers, 6);
        sViewsWithIds.put(R.id.boutique_item_offers_picto, 7);
        sViewsWithIds.put(R.id.boutique_item_offers_count, 8);
        sViewsWithIds.put(R.id.boutique_item_personalQ_container, 9);
        sViewsWithIds.put(R.id.boutique_item_personalQ_text, 10);
        sViewsWithIds.put(R.id.boutique_item_wait_container, 11);
        sViewsWithIds.put(R.id.boutique_item_wait_text, 12);
        sViewsWithIds.put(R.id.boutique_item_schedule_container, 13);
        sViewsWithIds.put(R.id.boutique_item_schedule_text, 14);
    }

    public CellStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot index, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CellStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the slots: slot 6, the offers container, goes
        // third, and slot 0, the root, goes fourteenth as cellStoreContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.boutiqueItemNewStore.setTag(null);
        // The root is cleared through its inherited field because slot 0 went to the base class
        // rather than into a field of its own here.
        this.cellStoreContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x1 is the only bit in use.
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
        // Bit 0x1 comes only from invalidateAll, so the label is rewritten on construction and on
        // each later full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            com.pritalia.binding.BindingAdaptersKt.setNewLabelLanguage(this.boutiqueItemNewStore, "new");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
