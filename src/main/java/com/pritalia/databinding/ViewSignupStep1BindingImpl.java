/*
 * Concrete binding for the signup form. A static table maps each view id to a slot index,
 * mapBindings fills a 23-slot array from the view tree, and the private constructor casts each
 * slot to the type the superclass expects. The layout has no binding variables and no observed
 * fields. The dirty flag therefore only records that a full rebind was requested, and
 * executeBindings clears it without updating any view.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class ViewSignupStep1BindingImpl extends ViewSignupStep1Binding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array. Slot 0 is left for the
        // root LinearLayout, so the ids use 1 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signup_form_sexe, 1);
        sViewsWithIds.put(R.id.signup_form_sexe_female, 2);
        sViewsWithIds.put(R.id.signup_form_sexe_male, 3);
        sViewsWithIds.put(R.id.signup_form_firstname_layout, 4);
        sViewsWithIds.put(R.id.signup_form_firstname, 5);
        sViewsWithIds.put(R.id.signup_form_lastname_layout, 6);
        sViewsWithIds.put(R.id.signup_form_lastname, 7);
        sViewsWithIds.put(R.id.signup_form_birthday_layout, 8);
        sViewsWithIds.put(R.id.signup_form_birthday, 9);
        sViewsWithIds.put(R.id.signup_form_age_limit, 10);
        sViewsWithIds.put(R.id.signup_form_phone, 11);
        sViewsWithIds.put(R.id.signup_form_phone_usage, 12);
        sViewsWithIds.put(R.id.error_field_phone, 13);
        sViewsWithIds.put(R.id.edit_accept_ads, 14);
        sViewsWithIds.put(R.id.signup_form_accept_ads, 15);
        sViewsWithIds.put(R.id.signup_form_text_ads, 16);
        sViewsWithIds.put(R.id.edit_accept_termsofuse, 17);
        sViewsWithIds.put(R.id.signup_form_accept_termsofuse, 18);
        sViewsWithIds.put(R.id.legal_consent_intro_term_of_use, 19);
        sViewsWithIds.put(R.id.error_legal_consent_intro_term_of_use, 20);
        sViewsWithIds.put(R.id.legal_consent_full_term_of_use, 21);
        sViewsWithIds.put(R.id.signup_form_mandatory_fields, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSignupStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 22 give the 23 entries requested here; a new id mapped to 23 would also
        // require raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the superclass constructor. For example, bindings[14]
     * (edit_accept_ads) comes first because editAcceptAds is the first view parameter.
     */
    private ViewSignupStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (com.pritalia.ui.widget.NoScrollTextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout before setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first binding pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this layout uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule executeBindings; it does not run it in
        // place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock used by invalidateAll and executeBindings, so a concurrent
        // write is not seen half-done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are checked, so the method returns true for any id and ignores the
        // value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is no observable whose change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll arriving mid-pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
