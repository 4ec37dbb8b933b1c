package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding that sets the two header texts of the stores invitation card from fixed string
 * keys, once; the stores twin of the offers invitation card.
 */
public class HomepageCarouselStoresRegistrationInviteBindingImpl extends HomepageCarouselStoresRegistrationInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both headers are found by their binding tags, so no view needs an id entry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HomepageCarouselStoresRegistrationInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the card root at 0 and the two headers at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot order from mapBindings. If a header changes type or moves in the
     * layout, construction fails here with a ClassCastException.
     */
    private HomepageCarouselStoresRegistrationInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // This clears the binding tag that mapBindings used to find the view, so other code can
        // use the tag.
        this.carouselRegistrationHeader1.setTag(null);
        this.carouselRegistrationHeader2.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the single flag so that the first rebind applies the header style and texts.
        // Until that rebind, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A full invalidation is the only flag this binding has, so it overwrites the field
        // instead of OR-ing bits in.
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

    /**
     * The local field count is 0, so no observed field can trigger a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock. An invalidateAll that lands after
        // this sets the flag again and gets its own rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Header 1 gets both a style and a text key; header 2 only gets text.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.carouselRegistrationHeader1, "carousel_personalized_item_title");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.carouselRegistrationHeader1, "stores.personalized.title");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.carouselRegistrationHeader2, "stores.personalized.description");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
