/*
 * Fills the fragment's view fields from a root view and clears them again. The constructor looks
 * up each field's view by its id, checks its type and stores it in the fragment, so the fields can
 * be used only once it has run. unbind sets the same fields back to null and forgets the fragment;
 * one instance can be unbound only once.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class ContactOptionsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; null means the fields were already
     * cleared.
     */
    private ContactOptionsFragment target;

    @UiThread
    public ContactOptionsFragment_ViewBinding(ContactOptionsFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is missing from the view
        // or has another type. So the layout must hold all eighteen ids.
        target.textOptinLoyalty = Utils.findRequiredViewAsType(source, R.id.optin_loyalty, "field 'textOptinLoyalty'", TextView.class);
        target.labelLoyalty = Utils.findRequiredViewAsType(source, R.id.label_optin_loyalty, "field 'labelLoyalty'", TextView.class);
        target.toggleLoyalty = Utils.findRequiredViewAsType(source, R.id.optinloyalty, "field 'toggleLoyalty'", SwitchCompat.class);
        target.textOptinCommercial = Utils.findRequiredViewAsType(source, R.id.optin_commercial, "field 'textOptinCommercial'", TextView.class);
        target.labelEmail = Utils.findRequiredViewAsType(source, R.id.label_optin_email, "field 'labelEmail'", TextView.class);
        target.toggleEmail = Utils.findRequiredViewAsType(source, R.id.optinEmail, "field 'toggleEmail'", SwitchCompat.class);
        target.labelSms = Utils.findRequiredViewAsType(source, R.id.label_optin_sms, "field 'labelSms'", TextView.class);
        target.toggleSms = Utils.findRequiredViewAsType(source, R.id.optinSMS, "field 'toggleSms'", SwitchCompat.class);
        target.labelNotification = Utils.findRequiredViewAsType(source, R.id.label_optin_notification, "field 'labelNotification'", TextView.class);
        target.toggleNotification = Utils.findRequiredViewAsType(source, R.id.optinNotification, "field 'toggleNotification'", SwitchCompat.class);
        target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", RelativeLayout.class);
        target.tooltipLabel = Utils.findRequiredViewAsType(source, R.id.tooltip_label, "field 'tooltipLabel'", TextView.class);
        target.pushContainer = Utils.findRequiredViewAsType(source, R.id.optin_push_container, "field 'pushContainer'", LinearLayout.class);
        target.textOptinPush = Utils.findRequiredViewAsType(source, R.id.optin_push_title, "field 'textOptinPush'", TextView.class);
        target.labelPush = Utils.findRequiredViewAsType(source, R.id.label_optin_push_queue, "field 'labelPush'", TextView.class);
        target.togglePush = Utils.findRequiredViewAsType(source, R.id.optinQueue, "field 'togglePush'", SwitchCompat.class);
        target.tooltipPushContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_push_container, "field 'tooltipPushContainer'", RelativeLayout.class);
        target.tooltipPushLabel = Utils.findRequiredViewAsType(source, R.id.tooltip_push_label, "field 'tooltipPushLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactOptionsFragment target = this.target;
        // A second call on the same instance ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Letting go of the views lets them be freed once the fragment's view is gone.
        target.textOptinLoyalty = null;
        target.labelLoyalty = null;
        target.toggleLoyalty = null;
        target.textOptinCommercial = null;
        target.labelEmail = null;
        target.toggleEmail = null;
        target.labelSms = null;
        target.toggleSms = null;
        target.labelNotification = null;
        target.toggleNotification = null;
        target.tooltipContainer = null;
        target.tooltipLabel = null;
        target.pushContainer = null;
        target.textOptinPush = null;
        target.labelPush = null;
        target.togglePush = null;
        target.tooltipPushContainer = null;
        target.tooltipPushLabel = null;
    }
}
