/*
 * Concrete binding for homepage_news. mapBindings fills an eight-slot array from the inflated
 * card. The constructor passes the slots to the base fields in their alphabetical order, and the
 * first pass applies a constant text style to the title. Its only state is one dirty bit guarded
 * by this object's lock. In this class, only the initial value and invalidateAll set the bit, and
 * executeBindings clears it.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Slot 1 is the title, the only view with an expression; slots 2 to 7 come from sViewsWithIds.
 */
public class HomepageNewsBindingImpl extends HomepageNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.news_visual, 2);
        sViewsWithIds.put(R.id.news_bookmark, 3);
        sViewsWithIds.put(R.id.news_fid, 4);
        sViewsWithIds.put(R.id.news_fid_picto, 5);
        sViewsWithIds.put(R.id.news_fid_text, 6);
        // For example, event_date resolves to slot 7, which the constructor passes first because
        // eventDate leads the field order.
        sViewsWithIds.put(R.id.event_date, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HomepageNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 covers the root at slot 0, the title at 1 and the six id-mapped views at 2
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomepageNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the title carry data-binding tags, so only those two are cleared.
        this.newsTitle.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which applies the title style.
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
        // True from construction until executeBindings has run, and again after each
        // invalidateAll.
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
        return false;
    }

    /**
     * The title style is a constant, so it is applied on a full invalidation only.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that arrives after this
            // point sets the bit again and schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.newsTitle, "homepage_carousel_news_title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
