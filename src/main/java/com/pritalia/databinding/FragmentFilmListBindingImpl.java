/*
 * Concrete binding for the film list layout. The constructor collects seven view slots, hands six
 * to the parent, keeps the root and schedules a first pass. That pass runs in executeBindings when
 * bit 0x1 of the dirty mask is set. It passes message.connectivity.retry to setTextAttr for the
 * error view and movies_sub_header to setDynamicStyle for the zone header. The mask is read and
 * written only while synchronized on this object, and there are no variables or observed fields.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class FragmentFilmListBindingImpl extends FragmentFilmListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 6 come from this table. Slot 0 is the root, and slots 1 and 2 are the error and
     * zone text views, found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(com.pritalia.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.pritalia.zoetermeer.R.id.movies_recycle_view, 5);
        sViewsWithIds.put(com.pritalia.R.id.optionfooter, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFilmListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, the highest being optionfooter at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFilmListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // txtError gets slot 1 and zoneTextView slot 2, the two views whose tags are cleared
        // below.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pritalia.ui.component.OptionFooterView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtError.setTag(null);
        this.zoneTextView.setTag(null);
        // Registers the binding on the root, then invalidates, so the text and style are applied
        // on the first pass without any caller action.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit executeBindings tests.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means a concurrent invalidateAll is either seen in
        // this pass or left set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the mask is 0x1, so both adapter calls run. Once it is cleared to 0,
        // a later pass does nothing until the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
             com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.txtError, "message.connectivity.retry");
            
             com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.zoneTextView, "movies_sub_header");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
