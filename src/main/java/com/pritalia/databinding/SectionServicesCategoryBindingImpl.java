/*
 * Maps the services category section onto its views and styles its title when bindings run.
 * mapBindings fills four slots, slot 0 being the root. The title is in slot 1 because it carries
 * an expression, and the two containers are found by id in slots 2 and 3. The constructor then
 * marks the binding dirty, and executeBindings applies the title style when bit 0x1 is set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Slot 1 is the category title, styled by the binding; the two containers that the view holder
 * fills come from sViewsWithIds.
 */
public class SectionServicesCategoryBindingImpl extends SectionServicesCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are listed here. The title is located by its binding tag
        // instead, which is why slot 1 is absent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classic_services_container, 2);
        sViewsWithIds.put(R.id.tiny_services_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SectionServicesCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title, classic container and tiny grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionServicesCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 2 comes first, then
        // 1, then 3, so reordering the slots must keep these casts aligned.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.gridlayout.widget.GridLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find the title. The containers, found by
        // id, keep their tags.
        this.servicesCategoryTitle.setTag(null);
        setRootTag(root);
        // Requested after all views are set, because executeBindings reads servicesCategoryTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the title-style bit tested in executeBindings.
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
        // No variables exist, so any id returns true without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so a concurrent invalidateAll sets a bit that the next pass
            // will see.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The key string is a constant, so each pass makes the same call. It repeats only
            // after invalidateAll.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.servicesCategoryTitle, "services_category");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
