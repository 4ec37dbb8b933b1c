/*
 * Connects the views of fragment_congratulation_loyalty to the binding and keeps the big button's
 * background in step with isWestfield. The constructor maps the view tree into five slots, clears
 * the tags used for the lookup, marks a full rebind and requests a pass. Each later setIsWestfield
 * sets one bit and requests another pass. executeBindings takes and clears the flags under the
 * object lock and applies only the parts whose bits were set. The colour is therefore recomputed
 * on every change, while the two style keys run only on a full rebind.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Dirty bits: 0x1 isWestfield, 0x2 full rebind. The button colour follows isWestfield, black with
 * it and the loyalty pink otherwise; the text styles are constant and only applied
 * on a full rebind.
 */
public class FragmentCongratulationLoyaltyBindingImpl extends FragmentCongratulationLoyaltyBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are found by binding tags; the card image is found by id in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_congratulation_card, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCongratulationLoyaltyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled by walking the inflated tree: the root in slot 0, the three tagged
        // views, and the card image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCongratulationLoyaltyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, which is image 4,
        // description 2, button 3, title 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The three tagged views and the root have their tags cleared once they are matched. The
        // id-mapped image never had one.
        this.signupDescription.setTag(null);
        this.signupFormBigbutton.setTag(null);
        this.signupTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last so every field is assigned before the first pass. It also replaces the
        // all-ones initial value of mDirtyFlags, which is set by the field initializer after super
        // returns, with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone is enough because the colour step tests
                // it too, through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated property id of isWestfield.
        if (1 == variableId) {
            // A non-Boolean value throws ClassCastException. Null is accepted and later reads as
            // false.
            setIsWestfield((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsWestfield(@Nullable java.lang.Boolean IsWestfield) {
        // The field is assigned before the bit is set, so the pass that the bit triggers reads
        // this new value.
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is reported changed to observers of the binding at once, before the views are
        // updated.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding was built with zero observable fields and so has no
        // field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass sets a fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWestfield = mIsWestfield;
        int bigButtonBackgroundColor = 0;

        // Example: setIsWestfield(true) after the first pass leaves the flags at 0x1, so the
        // button turns BLACK and the styles are not reapplied. setIsWestfield(null) unboxes to
        // false and gives LOYALTY_PINK.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isWestfield ? @color/BLACK : @color/LOYALTY_PINK
                bigButtonBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(isWestfield) ? getColorFromResource(signupFormBigbutton, R.color.BLACK) : getColorFromResource(signupFormBigbutton, R.color.LOYALTY_PINK);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour is wrapped in a colour drawable, which replaces any background the layout
            // gave the button.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signupFormBigbutton, androidx.databinding.adapters.Converters.convertColorToDrawable(bigButtonBackgroundColor));
        }
        // Only the full-rebind bit reapplies the style keys, since their arguments are constant.
        if ((dirtyFlags & 0x2L) != 0) {

            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.signupDescription, "signup_confirmation");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.signupTitle, "signup_congratulations");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
