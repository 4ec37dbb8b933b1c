/*
 * Wires the offer detail layout's views into its base binding and applies two fixed text styles to
 * them. The constructor builds a 16-slot view array from the root and hands 15 slots to the
 * superclass in its parameter order. It keeps slot 0 as the ScrollView root and then calls
 * invalidateAll, which sets the single dirty bit and schedules a rebind. executeBindings later
 * clears that bit under the lock and, only if it was set, styles the teaser and content views; no
 * variable or observed field sets the bit.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Concrete binding for fragment_offers_detail with no variables. Its only expressions are the two
 * constant style keys of the teaser and the description, applied once after invalidateAll.
 */
public class FragmentOffersDetailBindingImpl extends FragmentOffersDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a layout id to its slot in the bindings array; slots 0, 1 and 2 are not
        // listed here, so those views are located by their binding tags.
        sViewsWithIds.put(R.id.offer_logo, 3);
        sViewsWithIds.put(R.id.offer_bookmark, 4);
        sViewsWithIds.put(R.id.offer_sticker, 5);
        sViewsWithIds.put(R.id.offer_store, 6);
        sViewsWithIds.put(R.id.offer_geoloc, 7);
        sViewsWithIds.put(R.id.offer_validity, 8);
        sViewsWithIds.put(R.id.offer_commercial_logo, 9);
        sViewsWithIds.put(R.id.offer_commercial, 10);
        sViewsWithIds.put(R.id.offer_eligibility_logo, 11);
        sViewsWithIds.put(R.id.offer_eligibility, 12);
        sViewsWithIds.put(R.id.loyalty_button, 13);
        sViewsWithIds.put(R.id.fragment_offers_detail_sign_up_button, 14);
        sViewsWithIds.put(R.id.fragment_offers_detail_sign_in_button, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentOffersDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, the root at 0 plus slots 1 to 15; mapBindings walks the root's
        // view tree to fill the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentOffersDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the slot numbers in these casts must agree
        // with the id table above, or a view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Once the slot lookup has read them, the bound views' tags are cleared.
        this.offerContent.setTag(null);
        this.offerTeaser.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Without this first invalidation the styles would never be applied, because nothing else
        // sets the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flags, and
            // again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in this layout, every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a concurrent invalidateAll is either
        // handled in this pass or left set for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerTeaser, "offer_detail_bold");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerContent, "offer_detail");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
