/*
 * Fills a category row from a RetailerCategory: the title gets getName() and the count view gets
 * getNbItems() as a decimal string. setStoreCategory stores the category, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings snapshots and clears the flags, then
 * reads the category and updates both text views whenever either bit is set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CategoryItemBindingImpl extends CategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings finds every view, the root included, by binding tag
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, title at 1, count at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.boutiqueItemCatTxtNbr.setTag(null);
        this.boutiqueItemCatTxtTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 so both text views are set on the first pass, even before a
        // category is supplied.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 9 is the one setStoreCategory notifies; any other id returns false, and a value
            // of another type fails the cast with ClassCastException.
            if (9 == variableId) {
                setStoreCategory((com.prinedor.proxyclient.model.remote.RetailerCategory) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStoreCategory(@Nullable com.prinedor.proxyclient.model.remote.RetailerCategory StoreCategory) {
        this.mStoreCategory = StoreCategory;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so a change during a rebind
            // is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The category is read after the flags are cleared, so a setter running now flags itself
        // again and triggers another pass.
        com.prinedor.proxyclient.model.remote.RetailerCategory storeCategory = mStoreCategory;
        java.lang.String stCategoryName = null;
        int stCategoryNbItems = 0;
        java.lang.String iStCategoryNbItemsToString = null;

        // Integer.toString always yields a string, e.g. 12 gives "12", so the count view never
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null category, both locals keep their defaults: the title is set to null
                // and the count shows "0".
                if (storeCategory != null) {
                    // read storeCategory.name
                    stCategoryName = storeCategory.getName();
                    // read storeCategory.nbItems
                    stCategoryNbItems = storeCategory.getNbItems();
                }


                // read i.toString(storeCategory.nbItems)
                iStCategoryNbItemsToString = java.lang.Integer.toString(stCategoryNbItems);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The count goes through TextViewBindingAdapter.setText, which skips the update when
            // the text is unchanged; the title is set directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boutiqueItemCatTxtNbr, iStCategoryNbItemsToString);
            this.boutiqueItemCatTxtTitle.setText(stCategoryName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the category object show only after
        // setStoreCategory or invalidateAll is called again.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
