/*
 * Builds the concrete binding for connection_fragment. A static table maps view ids to slots of a
 * bindings array, the constructor has mapBindings fill that array from the root and passes the
 * slots to the parent's fields, and a dirty flag schedules a pass that applies fixed text formats
 * and styles through BindingAdaptersKt. Construction ends with invalidateAll, which sets the only
 * flag bit and requests a rebind, so executeBindings does its work once that rebind happens and
 * again after each later invalidateAll. No variables or observed fields exist, so setVariable and
 * onFieldChange change nothing.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class ConnectionFragmentBindingImpl extends ConnectionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the 29-slot bindings array. Slots 6 to 28 are
        // found by id; slots 0 to 5 are not listed and hold the root plus the five views whose
        // tags the constructor clears, e.g. slot 1 becomes formTitle and slot 2 the ImageView kept
        // as mboundView2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 6);
        sViewsWithIds.put(R.id.form_subtitle, 7);
        sViewsWithIds.put(R.id.form_facebook_button, 8);
        sViewsWithIds.put(R.id.form_google_button, 9);
        sViewsWithIds.put(R.id.form_fingerprint_option, 10);
        sViewsWithIds.put(R.id.form_fingerprint_instructions, 11);
        sViewsWithIds.put(R.id.form_fingerprint_email, 12);
        sViewsWithIds.put(R.id.or_container, 13);
        sViewsWithIds.put(R.id.form_register_section, 14);
        sViewsWithIds.put(R.id.form_email_signup_text_input_layout, 15);
        sViewsWithIds.put(R.id.form_email_signup_input, 16);
        sViewsWithIds.put(R.id.form_password_register_text_input_layout, 17);
        sViewsWithIds.put(R.id.form_password_register_input, 18);
        sViewsWithIds.put(R.id.form_login_section, 19);
        sViewsWithIds.put(R.id.form_email_login_text_input_layout, 20);
        sViewsWithIds.put(R.id.form_email_login_input, 21);
        sViewsWithIds.put(R.id.form_password_login_text_input_layout, 22);
        sViewsWithIds.put(R.id.form_password_login_input, 23);
        sViewsWithIds.put(R.id.form_password_forgotten, 24);
        sViewsWithIds.put(R.id.form_login_button, 25);
        sViewsWithIds.put(R.id.already_connected_navigation_container, 26);
        sViewsWithIds.put(R.id.form_register_button, 27);
        sViewsWithIds.put(R.id.already_subscribed_label, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot 2 ImageView has no field in the parent but is kept so executeBindings can style it;
     * mboundView0 likewise holds the root ConstraintLayout from slot 0.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ConnectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot, 28, so a view mapped to a higher slot also needs
        // this length raised or it falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the bindings array always comes from mapBindings through the public constructor.
     */
    private ConnectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each cast picks the slot for
        // the parent's next parameter, e.g. the first, alreadyConnectedNavigationContainer, comes
        // from slot 26 and formGoLoginButton from slot 5; a wrong index fails the cast or quietly
        // binds another view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.facebook.login.widget.LoginButton) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[5]
            , (com.google.android.gms.common.SignInButton) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Views from slots 0 to 5 are already mapped, so their tags are reset to null; the views
        // found by id are left as they are.
        this.formGoLoginButton.setTag(null);
        this.formSignupButton.setTag(null);
        this.formTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.or.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find the existing binding
        // from it.
        setRootTag(root);
        // Must come last, since it schedules the first executeBindings, which reads the fields
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags against a concurrent executeBindings; 0x1 replaces
        // any earlier value, including the all-ones start value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the pass is scheduled, not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and reports every variable id as handled, whatever the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll that races with this pass
        // sets the flag again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit used, set by invalidateAll and by the initial all-ones value, so
        // each pass reapplies all of these constant formats and styles.
        if ((dirtyFlags & 0x1L) != 0) {

            // The adapters receive these string keys exactly as written, and both navigation
            // buttons get the same "underline" format.
            com.pritalia.binding.BindingAdaptersKt.applyTextFormat(this.formGoLoginButton, "underline");
            com.pritalia.binding.BindingAdaptersKt.applyTextFormat(this.formSignupButton, "underline");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.formTitle, "registration_header_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.mboundView2, "login_fingerprint");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.or, "register_separation_text");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
