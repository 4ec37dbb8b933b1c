/*
 * Applies fixed styles to the bookmark page's empty-state button, icon and text, and holds the
 * views found in that layout. The constructor maps the view tree once, stores the handles, and
 * calls invalidateAll so the first executeBindings pass applies the styles. Later passes do
 * nothing unless invalidateAll sets the flag again. mDirtyFlags is the only mutable state, and
 * each method that changes it does so under the instance lock.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class PageBookmarkBindingImpl extends PageBookmarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler and empty layout are found by id in slots 4 and 5; slot 0 is the root and
        // slots 1 to 3 hold the tagged icon, text and button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_bookmark_recycler, 4);
        sViewsWithIds.put(R.id.account_empty_layout, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PageBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.accountEmptyButton.setTag(null);
        this.accountEmptyIcon.setTag(null);
        this.accountEmptyText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // No variables exist here: any id leaves state unchanged and still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so an invalidateAll during the pass sets the flag
        // again and schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setDynamicStyle(this.accountEmptyButton, "bookmark_button_empty");
            BindingAdaptersKt.setDynamicStyle(this.accountEmptyIcon, "bookmark_empty_text");
            BindingAdaptersKt.setDynamicStyle(this.accountEmptyText, "bookmark_empty_text");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
