/*
 * Builds the offers registration invite binding: it maps a CardView root and four child views into
 * a five-slot array and, when it binds, sets fixed text and style keys on the two headers. One
 * dirty bit in mDirtyFlags, locked with synchronized(this), controls when that happens. The
 * constructor and invalidateAll set the bit and request a rebind, and executeBindings clears it
 * and then applies the keys. No variables or observed fields exist, so later passes only follow
 * another invalidateAll.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class HomepageCarouselOffersRegistrationInviteBindingImpl extends HomepageCarouselOffersRegistrationInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the see-all layout (slot 3) and the invite icon (slot 4) are mapped by id. Slots 0
        // to 2, the root and the two headers, have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carousel_see_all_layout, 3);
        sViewsWithIds.put(R.id.carousel_invite_icon, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HomepageCarouselOffersRegistrationInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomepageCarouselOffersRegistrationInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes match the slot map: the icon is bindings[4] because
        // R.id.carousel_invite_icon was put with 4, and the see-all layout is bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags on the two headers and the CardView root after they are stored in
        // fields.
        this.carouselRegistrationHeader1.setTag(null);
        this.carouselRegistrationHeader2.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding, then schedules the first pass that sets the header text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It means the fixed keys below still need applying.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flags count as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every call is ignored and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing ever marks the binding dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically. An invalidateAll arriving mid-pass then schedules
        // another pass instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The first header gets a style key and then a text key, while the second gets only a
            // text key. The adapters receive these strings unchanged.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.carouselRegistrationHeader1, "carousel_personalized_item_title");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.carouselRegistrationHeader1, "offers.personalized.title");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.carouselRegistrationHeader2, "offers.personalized.description");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
