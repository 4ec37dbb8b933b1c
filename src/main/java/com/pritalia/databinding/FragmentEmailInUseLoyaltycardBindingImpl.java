/*
 * Ties the views of fragment_email_in_use_loyaltycard to the abstract binding and applies one
 * style key. mapBindings fills four slots: the root and the title by binding tag, and the
 * description and login button by id. The constructor then marks a full rebind. executeBindings
 * clears the single dirty bit and restyles the title. Since the layout has no variables, only
 * invalidateAll sets that bit again.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Concrete binding for fragment_email_in_use_loyaltycard with no variables; the title carries a
 * constant style key, applied once after invalidateAll.
 */
public class FragmentEmailInUseLoyaltycardBindingImpl extends FragmentEmailInUseLoyaltycardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 and 3 are found by id. Slot 1, the title, is found by its binding tag
        // because it carries a style expression.
        sViewsWithIds.put(R.id.email_in_use_description, 2);
        sViewsWithIds.put(R.id.email_in_use_login, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEmailInUseLoyaltycardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEmailInUseLoyaltycardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1], the title, goes last to match the parent's parameter order of description,
        // login, title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views have their tags cleared; the id-mapped ones were never tagged.
        this.emailInUseTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees every field assigned and overwrites the all-ones
        // initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout, because there is nothing else to track.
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
        boolean variableSet = true;
        // Every id is reported as set and the value is ignored, since no variable exists to
        // receive it.
        return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only after invalidateAll, so a style key that resolves differently later is not
            // picked up until the next full rebind.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.emailInUseTitle, "email_in_use_loyalty_title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
