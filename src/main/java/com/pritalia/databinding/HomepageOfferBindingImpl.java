/*
 * Concrete binding for homepage_offer. mapBindings fills an eight-slot array, and the constructor
 * passes the slots to the base fields in their alphabetical order. The first pass then applies
 * three constant text styles. Its only state is one dirty bit guarded by this object's lock.
 * invalidateAll sets the bit and schedules a pass, and executeBindings takes and clears it.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Slots 1 to 3 are the styled texts, in layout order; slots 4 to 7 come from sViewsWithIds.
 */
public class HomepageOfferBindingImpl extends HomepageOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offer_visual, 4);
        sViewsWithIds.put(R.id.offer_sticker, 5);
        sViewsWithIds.put(R.id.offer_bookmark, 6);
        // offer_fid_text is not listed here because it has an expression and already holds slot 1
        // through its tag.
        sViewsWithIds.put(R.id.offer_fid_picto, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HomepageOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 8: root card at 0, fid text at 1, title at 2, description at 3, then visual at
        // 4, sticker at 5, bookmark at 6 and fid picto at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomepageOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order, so the slots go out of sequence: offerBookmark
        // gets 6, offerDescription 3, offerFidPicto 7, offerFidText 1, and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the three styled texts; the root's tag is cleared just above.
        this.offerDescription.setTag(null);
        this.offerFidText.setTag(null);
        this.offerTitle.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which applies the three styles.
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
     * The three styles are constants, so they are applied on a full invalidation only.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means an invalidateAll that arrives after this
            // point triggers a fresh pass instead of being dropped.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerDescription, "carousel_offer_value");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerFidText, "offer_fid_text");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerTitle, "carousel_offer_title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
