/*
 * Concrete binding for the timeline event layout. It finds each child view by id into a 13-slot
 * array and binds no values, so executeBindings only clears the dirty bits. hasPendingBindings
 * therefore reports true from construction until the first pass runs.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class TimelineItemEventBindingImpl extends TimelineItemEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All twelve child views are listed by id, at slots 1 to 12; slot 0 is the root.
        sViewsWithIds.put(R.id.actu_item, 1);
        sViewsWithIds.put(R.id.actu_item_iv, 2);
        sViewsWithIds.put(R.id.actu_item_txtType, 3);
        sViewsWithIds.put(R.id.actu_item_txtTitle, 4);
        sViewsWithIds.put(R.id.news_fid, 5);
        sViewsWithIds.put(R.id.news_fid_picto, 6);
        sViewsWithIds.put(R.id.news_fid_text, 7);
        sViewsWithIds.put(R.id.actu_item_buttons, 8);
        sViewsWithIds.put(R.id.actu_item_button_1, 9);
        sViewsWithIds.put(R.id.actu_item_buttons_separator, 10);
        sViewsWithIds.put(R.id.actu_item_button_2, 11);
        sViewsWithIds.put(R.id.news_bookmark, 12);
    }
    /**
     * FrameLayout root at slot 0, kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TimelineItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TimelineItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a single bit, 0x1, since there is no variable to track separately.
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
        // Returns true for every id and value, yet stores nothing, since this binding has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits is the whole pass, and it is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
