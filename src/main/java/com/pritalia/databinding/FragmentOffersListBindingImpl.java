/*
 * Builds the offers list binding from an inflated view tree and passes rebinds on to the stub's
 * own binding. The constructor maps a 10-slot array and hands slots 1 to 9 to the superclass in
 * field order, wrapping slot 1 in a new ViewStubProxy. It keeps slot 0 as the LinearLayout root,
 * links the proxy back to this binding and calls invalidateAll. executeBindings clears the dirty
 * flags and, whenever the stub has been inflated, runs the stub binding's pending work; this
 * layout has no expressions of its own.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Concrete binding for fragment_offers_list with no variables. The ViewStub is wrapped in a
 * ViewStubProxy linked to this binding, and the stub layout's own binding, once inflated, is
 * executed with this one.
 */
public class FragmentOffersListBindingImpl extends FragmentOffersListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every bound view, the stub at slot 1 included, is found by id; only the root at slot 0
        // is left out.
        sViewsWithIds.put(R.id.stub_offer_personalized_block, 1);
        sViewsWithIds.put(R.id.multi_spinnerLayout, 2);
        sViewsWithIds.put(R.id.fragment_offers_list_multi_spinner, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.offers_recyclerview, 5);
        sViewsWithIds.put(R.id.emptyview_all, 6);
        sViewsWithIds.put(R.id.no_offers, 7);
        sViewsWithIds.put(R.id.emptyview_favorite, 8);
        sViewsWithIds.put(R.id.favorite_offers, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOffersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOffersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order, so slot 6 comes first
        // because emptyviewAll is the first field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.pritalia.ui.component.OfferMultiSpinner) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The proxy uses this containing binding's component when it binds the layout inflated
        // from the stub.
        this.stubOfferPersonalizedBlock.setContainingBinding(this);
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
        // Any id is reported as set and the value is discarded; the layout declares no variables.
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
        synchronized(this) {
            // dirtyFlags is read and cleared but never tested, because no expression depends on
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Checked on every pass whatever the flags hold; before the stub is inflated getBinding
        // returns null and nothing runs.
        if (stubOfferPersonalizedBlock.getBinding() != null) {
            // Runs the child binding's pending work within this pass.
            executeBindingsOn(stubOfferPersonalizedBlock.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
