/*
 * Resolves every view of the service-details layout into a slot array, fills the parent's fields
 * from it, and keeps a dirty-flag bitmask that drives one executeBindings pass. Bit 0x1 marks a
 * changed isPremium, bit 0x2 marks the full invalidation that also carries the one-time adapter
 * calls, and 0x4 or 0x8 record which colour branch was taken. setIsPremium raises 0x1 and requests
 * a rebind; executeBindings later copies and clears the flags under the lock, then sets the card
 * background colour and, on full invalidation, calls the two binding adapters.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FragmentServiceDetailsBindingImpl extends FragmentServiceDetailsBinding {

    /**
     * The layout has no include tags, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 3 are not listed because
        // those views carry binding tags instead, and the constructor clears those tags after
        // reading them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_logo_container, 4);
        sViewsWithIds.put(R.id.service_logo, 5);
        sViewsWithIds.put(R.id.service_loyalty, 6);
        sViewsWithIds.put(R.id.service_loyalty_picto, 7);
        sViewsWithIds.put(R.id.service_loyalty_label, 8);
        sViewsWithIds.put(R.id.service_description_layout, 9);
        sViewsWithIds.put(R.id.service_description_text_view, 10);
        sViewsWithIds.put(R.id.service_description_gradient_view, 11);
        sViewsWithIds.put(R.id.service_price_container, 12);
        sViewsWithIds.put(R.id.service_price, 13);
        sViewsWithIds.put(R.id.service_position_container, 14);
        sViewsWithIds.put(R.id.service_position_button, 15);
        sViewsWithIds.put(R.id.service_position, 16);
        sViewsWithIds.put(R.id.service_position_link, 17);
        sViewsWithIds.put(R.id.service_contact_container, 18);
        sViewsWithIds.put(R.id.service_contact_phone, 19);
        sViewsWithIds.put(R.id.service_contact_email, 20);
        sViewsWithIds.put(R.id.service_sign_up_button, 21);
        sViewsWithIds.put(R.id.service_sign_in_button, 22);
        sViewsWithIds.put(R.id.service_use_button, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The card whose background colour follows isPremium; it is kept privately because the parent
     * exposes no field for it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    public FragmentServiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, one past the highest index 23 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentServiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the parent constructor's argument order; swapping two
        // entries of the same type would compile but wire the wrong view, and a type mismatch
        // throws ClassCastException. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.pritalia.ui.widget.UnScrollableTextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the binding tags on the tagged views, root, card, pin and name included, once
        // they are held in fields.
        this.fabPositionPin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.serviceName.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // Sets the flags to 0x2; since executeBindings tests the colour against mask 0x3, the
        // first pass also paints the card WHITE from the still-null isPremium and runs the two
        // adapter calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1, which loses nothing because 0x2
                // already falls under the 0x3 colour mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the isPremium variable
        if (11 == variableId) {
            setIsPremium((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPremium(@Nullable Boolean IsPremium) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about id 11, then schedules executeBindings instead of
        // running it inline, so several changes can merge into one pass.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setIsPremium arriving during this pass sets
        // a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPremium = mIsPremium;
        int isPremiumMboundView1androidColorSquirrelLightMboundView1androidColorWHITE = 0;
        boolean isPremiumUnbox = false;

        // Example: after setIsPremium(true) the flags are 0x1, 0x1 & 0x3 is nonzero, safeUnbox
        // gives true, 0x8 is set and squirrel_light is resolved; with null or false, 0x4 is set
        // and WHITE is resolved instead.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read isPremium.booleanValue()
                    isPremiumUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isPremium);
            if((dirtyFlags & 0x3L) != 0) {
                if(isPremiumUnbox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read isPremium.booleanValue() ? R.color.squirrel_light : R.color.WHITE
                    isPremiumMboundView1androidColorSquirrelLightMboundView1androidColorWHITE = ((isPremiumUnbox) ? (getColorFromResource(mboundView1, R.color.squirrel_light)) : (getColorFromResource(mboundView1, R.color.WHITE)));
        }
        // Only a full invalidation reaches these calls, so the icon and text style are applied
        // once per invalidateAll and not on every isPremium change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.pritalia.binding.BindingAdaptersKt.bindWestfieldIcons(this.fabPositionPin, "map_icon");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.serviceName, "center_services_detail_name");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Takes a resolved colour int from getColorFromResource, not a resource id.
            this.mboundView1.setCardBackgroundColor(isPremiumMboundView1androidColorSquirrelLightMboundView1androidColorWHITE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
