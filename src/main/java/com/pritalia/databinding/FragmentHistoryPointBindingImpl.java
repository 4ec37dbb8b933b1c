/*
 * Concrete binding for the history point layout. Its constructor maps ten view slots, passes eight
 * to the parent, keeps the NestedScrollView root and an inner ConstraintLayout, and schedules a
 * first pass. When bit 0x1 of the synchronized dirty mask is set, executeBindings gives the scan
 * activity button a text key through setTextAttr and a style key through setDynamicStyle. There
 * are no variables or observed fields, so invalidateAll is what requests that work.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class FragmentHistoryPointBindingImpl extends FragmentHistoryPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 9 come from this table. Slot 0 is the NestedScrollView root, slot 1 an inner
     * ConstraintLayout and slot 2 the scan button; these are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_server, 3);
        sViewsWithIds.put(R.id.history_point_timeline_recycler_view, 4);
        sViewsWithIds.put(R.id.timeline_link_layout, 5);
        sViewsWithIds.put(R.id.timeline_link, 6);
        sViewsWithIds.put(R.id.timeline_link_button, 7);
        sViewsWithIds.put(R.id.timeline_empty, 8);
        sViewsWithIds.put(R.id.timeline_empty_text, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The inner ConstraintLayout in slot 1 is held only so its tag can be cleared; no public field
     * exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentHistoryPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, the highest being timeline_empty_text at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. errorServer takes slot 3, timelineEmpty takes
        // slot 8 and timelineScanActivityButton takes slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Tags are cleared on the three slots outside the id table, so getTag returns null on them
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.timelineScanActivityButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so every invalidation leads to both
                // calls on the button.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones start value before invalidateAll narrows the mask to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Snapshot and clear use the same lock as invalidateAll, so an invalidation during the
        // pass leaves the bit set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
             // Both calls target the same button. setTextAttr gets profile.tc.activities, then
             // setDynamicStyle gets btn_reward_enroll; both keys are fixed literals.
             com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.timelineScanActivityButton, "profile.tc.activities");
            
             com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.timelineScanActivityButton, "btn_reward_enroll");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
