/*
 * Concrete binding for the sign-up form. It maps the inflated tree into 20 slots, wires the
 * included step-one layout as a child binding, and keeps a checkmark image and two styled texts in
 * step with the isWestfield flag. Dirty bits record why a pass is due: 0x1 when the child reports
 * field 0 changed, 0x2 when isWestfield is set, and 0x4 for a full invalidation. executeBindings
 * reads and clears these bits under the lock, updates only what they cover, and then always runs
 * the child's bindings.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class FragmentSignUpFormBindingImpl extends FragmentSignUpFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty include slots, matching the array size. Slot 1, the form layout, holds the
        // included view_signup_step1 layout, whose binding goes into slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"view_signup_step1"},
            new int[] {8},
            new int[] {R.layout.view_signup_step1});
        // Maps the ids of views without expressions to fixed slots in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signup_form_step2, 5);
        sViewsWithIds.put(R.id.signup_form_step3, 6);
        sViewsWithIds.put(R.id.signup_form_step4, 7);
        sViewsWithIds.put(R.id.signup_progressbar, 9);
        sViewsWithIds.put(R.id.signup_terms_webview_layout, 10);
        sViewsWithIds.put(R.id.signup_terms_webview, 11);
        sViewsWithIds.put(R.id.signup_terms_loader, 12);
        sViewsWithIds.put(R.id.signup_terms_textview_layout, 13);
        sViewsWithIds.put(com.pritalia.zoetermeer.R.id.signup_terms_textview, 14);
        sViewsWithIds.put(R.id.signup_form_confirmation, 15);
        sViewsWithIds.put(R.id.signup_form_bigbutton_invisible, 16);
        sViewsWithIds.put(R.id.signup_form_bigbutton, 17);
        sViewsWithIds.put(R.id.signup_form3_buttons, 18);
        sViewsWithIds.put(R.id.signup_form3_ok, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentSignUpFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 passed here is the slot count, one for each index 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the step-one binding at local field id 0. The order of the
        // casts must match the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pritalia.databinding.ViewSignupStep1Binding) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.webkit.WebView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The checkmark image has no public field; it is kept here because executeBindings sets
        // its drawable.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.signupConfirmation.setTag(null);
        this.signupCongratulations.setTag(null);
        this.signupFormLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the styles and the checkmark are set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit and invalidates the child
                // too, so both bindings refresh together.
                mDirtyFlags = 0x4L;
        }
        signupFormStep1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child pass counts as pending here, even when this binding's own flags are
        // clear.
        if (signupFormStep1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setIsWestfield((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsWestfield(@Nullable Boolean IsWestfield) {
        // Sets bit 0x2 so the next pass updates the checkmark, notifies observers of property id
        // 1, and requests the rebind.
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both bindings observe on one lifecycle.
        signupFormStep1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the step-one binding; any other id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSignupFormStep1((com.pritalia.databinding.ViewSignupStep1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignupFormStep1(com.pritalia.databinding.ViewSignupStep1Binding SignupFormStep1, int fieldId) {
        // Only field id 0 reported by the child sets bit 0x1 and counts as handled; other ids
        // return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the choice of drawable uses one value throughout this pass.
        java.lang.Boolean isWestfield = mIsWestfield;
        android.graphics.drawable.Drawable signupFormStep3IsWestfieldIcCheckmarkWestfieldCIcCheckmarkC = null;

        // Runs when isWestfield was set (0x2) or on a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
        if((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset flag takes the plain checkmark path and
            // records bit 0x8, while true records bit 0x10.
            if(androidx.databinding.ViewDataBinding.safeUnbox(isWestfield)) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // Example: after setIsWestfield(true) the flags are 0x2, 0x2 & 0x6 is nonzero, and the
            // image gets checkmark_westfield; with null or false it gets checkmark.
            signupFormStep3IsWestfieldIcCheckmarkWestfieldCIcCheckmarkC = (androidx.databinding.ViewDataBinding.safeUnbox(isWestfield)) ? getDrawableFromResource(mboundView2, R.drawable.checkmark_westfield) : getDrawableFromResource(mboundView2, R.drawable.checkmark);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, signupFormStep3IsWestfieldIcCheckmarkWestfieldCIcCheckmarkC);
        }
        // Styles are reapplied only on a full rebind; a pass caused by setIsWestfield alone, with
        // flags 0x2, skips them.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.setDynamicStyle(this.signupConfirmation, "signup_confirmation");
            BindingAdaptersKt.setDynamicStyle(this.signupCongratulations, "signup_congratulations");
        }
        // Runs the child's bindings after this binding's own, so a pass triggered only by bit 0x1
        // still refreshes step one.
        executeBindingsOn(signupFormStep1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
