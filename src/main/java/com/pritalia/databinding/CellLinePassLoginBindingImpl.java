/*
 * Connects cell_line_pass_login to its binding. The constructor maps six slots, passes the five
 * views to the base class, clears the tags on the call to action and the root, links the root and
 * schedules a first pass. That pass gives setTextAttr the fixed string "label.signin" for the call
 * to action; the other four views are not touched.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * No variables: the single dirty bit 0x1 sets the text of the log-in call to action once per full
 * rebind.
 */
public class CellLinePassLoginBindingImpl extends CellLinePassLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the call to action, found by its binding tag; the other views are found by id
        // in slots 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cell_line_pass_login_container, 2);
        sViewsWithIds.put(R.id.cell_line_pass_login_description, 3);
        sViewsWithIds.put(R.id.cell_line_pass_empty_state_container, 4);
        sViewsWithIds.put(R.id.cell_line_pass_empty_state_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellLinePassLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellLinePassLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: the empty-state container from slot
        // 4 comes first and the call to action from slot 1 fourth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the call to action and the root carried binding tags, so only they are cleared.
        this.cellLinePassLoginCta.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; it replaces the all-ones starting value.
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The argument never changes, so repeating the pass sets the same text.
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.cellLinePassLoginCta, "label.signin");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
