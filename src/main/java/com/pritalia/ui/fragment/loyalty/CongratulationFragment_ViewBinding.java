/*
 * Connects CongratulationFragment's four view fields to views in a layout and clears them again.
 * The constructor looks each view up by id and casts it to the field's type. unbind nulls the
 * fields and the stored target, so the fragment stops holding the views.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class CongratulationFragment_ViewBinding implements Unbinder {
    private CongratulationFragment target;

    @UiThread
    public CongratulationFragment_ViewBinding(CongratulationFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has another type, so the layout
        // must contain all four views.
        target.signupTitle = Utils.findRequiredViewAsType(source, R.id.signup_title, "field 'signupTitle'", TextView.class);
        target.signupDescription = Utils.findRequiredViewAsType(source, R.id.signup_description, "field 'signupDescription'", TextView.class);
        target.signupConfirmationCardImg = Utils.findRequiredViewAsType(source, R.id.image_congratulation_card, "field 'signupConfirmationCardImg'", ImageView.class);
        target.bigButton = Utils.findRequiredViewAsType(source, R.id.signup_form_bigbutton, "field 'bigButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CongratulationFragment target = this.target;
        // A second unbind call throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signupTitle = null;
        target.signupDescription = null;
        target.signupConfirmationCardImg = null;
        target.bigButton = null;

    }
}
