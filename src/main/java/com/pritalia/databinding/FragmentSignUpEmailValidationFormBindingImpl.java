/*
 * Concrete binding for the email code validation form. It maps the inflated view tree into an
 * array of 12 slots and passes the typed views to the parent binding. On a full rebind it hands
 * fixed style, text and format keys to BindingAdaptersKt. Dirty bit 0x2 is the only bit this code
 * reads or writes: invalidateAll sets it, and executeBindings clears all bits and applies the keys
 * when that bit was set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class FragmentSignUpEmailValidationFormBindingImpl extends FragmentSignUpEmailValidationFormBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to fixed slots 7 to 11; slots 0 to
        // 6 hold the root and the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.validation_box_container, 7);
        sViewsWithIds.put(R.id.validation_box_check, 8);
        sViewsWithIds.put(R.id.validation_box_close, 9);
        sViewsWithIds.put(R.id.validation_code_layout, 10);
        sViewsWithIds.put(R.id.validation_code_input, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSignUpEmailValidationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed to mapBindings is the array size, one slot for each index 0 through 11,
        // filled before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpEmailValidationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast takes a fixed slot, so the order of these
        // arguments must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // The tags that located these views during mapping are cleared once the references are
        // held.
        this.emailConfirmationBody.setTag(null);
        this.emailValidationSendNewCode.setTag(null);
        this.emailValidationSignup.setTag(null);
        this.emailValidationTitle.setTag(null);
        this.emailValidationValidate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.validationBoxText.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty and requests a first pass, so the keys are applied even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bits are replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised, and its value must be a Boolean or null or the cast
        // fails; any other id returns false so the caller can tell the variable was not taken.
        if (1 == variableId) {
            setIsWestfield((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value for getIsWestfield only; it sets no dirty bit and requests no rebind.
     */
    public void setIsWestfield(@Nullable Boolean IsWestfield) {
        this.mIsWestfield = IsWestfield;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a bit set while this pass runs schedules
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x2 is nonzero, so every key
        // is applied; a later pass with no bits set skips this block entirely.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdaptersKt.setDynamicStyle(this.emailConfirmationBody, "signup_confirmation");
                BindingAdaptersKt.setTextAttr(this.emailConfirmationBody, "confirmation.email.code.body");
                BindingAdaptersKt.setTextAttr(this.emailValidationSendNewCode, "confirmation.email.resend.mail");
                BindingAdaptersKt.applyTextFormat(this.emailValidationSignup, "underline");
                BindingAdaptersKt.setDynamicStyle(this.emailValidationTitle, "signup_congratulations");
                BindingAdaptersKt.setTextAttr(this.emailValidationTitle, "confirmation.email.code.title");
                BindingAdaptersKt.setTextAttr(this.emailValidationValidate, "confirmation.email.code.cta");
                BindingAdaptersKt.setTextAttr(this.validationBoxText, "confirmation.email.code.tooltip");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
