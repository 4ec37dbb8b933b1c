/*
 * Connects ConnectionFragment's four optional views to a layout and clears them again. Each lookup
 * is optional, so a layout without one of these views leaves that field null; ConnectionFragment
 * null-checks orText and googleButton before use. unbind nulls the fields and the stored target,
 * and a second call throws.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.pritalia.R;

public class ConnectionFragment_ViewBinding implements Unbinder {
    private ConnectionFragment target;

    @UiThread
    public ConnectionFragment_ViewBinding(ConnectionFragment target, View source) {
        this.target = target;

        // An optional lookup still throws if a view with this id exists but has another type.
        target.googleButton = Utils.findOptionalViewAsType(source, R.id.form_google_button, "field 'googleButton'", SignInButton.class);
        target.facebookButton = Utils.findOptionalViewAsType(source, R.id.form_facebook_button, "field 'facebookButton'", LoginButton.class);
        target.orText = Utils.findOptionalViewAsType(source, R.id.or, "field 'orText'", TextView.class);
        target.orContainer = Utils.findOptionalViewAsType(source, R.id.or_container, "field 'orContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.googleButton = null;
        target.facebookButton = null;
        target.orText = null;
        target.orContainer = null;
    }
}
