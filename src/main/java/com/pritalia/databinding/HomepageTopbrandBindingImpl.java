/*
 * Concrete binding for homepage_topbrand. mapBindings fills a seven-slot array from the inflated
 * frame, and the constructor passes the slots to the base fields in their alphabetical order
 * before marking the binding dirty. Each pass styles the store name with a constant key and gives
 * the "new" label a resource string through a language adapter. Its only state is one dirty bit
 * under this object's lock. In this class, only the initial value and invalidateAll set the bit.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Slot 1 is the store name and slot 2 the "new" label, the views with expressions; the card,
 * its container, the logo and the bookmark come from sViewsWithIds.
 */
public class HomepageTopbrandBindingImpl extends HomepageTopbrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbrand_view, 3);
        sViewsWithIds.put(R.id.topbrand_view_container, 4);
        sViewsWithIds.put(R.id.topbrand_visual, 5);
        // These four id-mapped views take slots 3 to 6, after the root (0), title (1) and new
        // label (2), which gives the array size of 7.
        sViewsWithIds.put(R.id.store_bookmark, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomepageTopbrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomepageTopbrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order is alphabetical, so storeBookmark (slot 6) is passed first and
        // topbrandVisual (slot 5) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbrandNew.setTag(null);
        // Clears the binding tags on the root, title and label so those tags are free for other
        // use.
        this.topbrandTitle.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which fills and styles both texts.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The "new" label takes the localized text when there is one, else the layout string; its
     * visibility stays with the callers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps an invalidateAll that arrives during this
            // pass from being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.topbrandTitle, "carousel_stores_title_value");
            // The label text is read from the view's resources on every pass, so it follows the
            // configuration in effect at that moment.
            com.pritalia.binding.BindingAdaptersKt.setNewLabelLanguage(this.topbrandNew, topbrandNew.getResources().getString(R.string.homepage_topbrand_new));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
