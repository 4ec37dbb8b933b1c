/*
 * Shows one event taken from the intent and reports the customer's choice through the result code.
 * The title and message are HTML in which a first-name placeholder is filled before they are
 * rendered.
 */
package com.pritalia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.URApplication;
import com.pritalia.R;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.helper.Utils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;

/**
 * Full screen presentation of the customer's last loyalty event (extra "lastEvent", an
 * LPELastEvent): its picture, title and message. The call to action finishes with RESULT_OK, for
 * the caller to follow the event's redirection link; closing finishes with RESULT_CANCELED.
 */
public class LastEventInterstitialActivity extends AppCompatActivity {

    public static final String LAST_EVENT = "lastEvent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_event_interstitial);

        LPELastEvent lastEvent = (LPELastEvent) getIntent().getSerializableExtra(LAST_EVENT);
        // Without the extra there is nothing to show, so the screen ends at once with the default
        // RESULT_CANCELED.
        if (lastEvent == null) {
            finish();
            return;
        }
        ImageView picto = findViewById(R.id.last_event_picto);
        // An empty picto leaves the image view as the layout defines it.
        if (StringUtils.isNotEmpty(lastEvent.getPicto())) {
            ImageUtils.loadImageIntoView(this, picto, lastEvent.getPicto());
        }
        ((TextView) findViewById(R.id.last_event_title)).setText(Utils.fromHtml(withFirstName(lastEvent.getBannerTitle())));
        ((TextView) findViewById(R.id.last_event_message)).setText(Utils.fromHtml(withFirstName(lastEvent.getBannerMessage())));

        Button cta = findViewById(R.id.last_event_cta);
        cta.setText(URApplication.Companion.get(this).getString("last_event_interstitial_cta"));
        cta.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        findViewById(R.id.last_event_close).setOnClickListener(v -> onBackPressed());
    }

    /**
     * The event's text with the user's first name in its "%1$s", as the home page's banner shows
     * it; a lone '%' stays a percent sign.
     */
    private static String withFirstName(String text) {
        // With no user the text is shown as sent, placeholder included; a null text becomes empty.
        if (text == null || ContainerActivity.getUser() == null) {
            return text != null ? text : "";
        }
        // A '%' not followed by a digit is doubled so that format prints it literally. For
        // example, "10% off, %1$s" becomes "10%% off, %1$s", then "10% off, " followed by the
        // first name. A bare "%s" is doubled too, so only numbered placeholders are filled.
        return String.format(text.replaceAll("%(?!\\d)", "%%"), ContainerActivity.getUser().getFirstName());
    }

    @Override
    public void onBackPressed() {
        // Set before super so that back and the close button both report RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
