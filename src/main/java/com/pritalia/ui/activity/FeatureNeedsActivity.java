/*
 * Shows the need screen for one feature or closes at once. onCreate builds a FeatureNeed only for
 * the extra value feature_bookmark_notification, passing the current notification state from
 * FeatureNeedHelper, and fills the page from it. Any other value, or none, finishes the screen
 * before any layout is set. Both buttons end the screen, the allow button through a permission
 * request or the settings screen.
 */
package com.pritalia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pritalia.R;
import com.pritalia.databinding.PageFeatureNeedBinding;
import com.pritalia.datas.FeatureNeed;
import com.pritalia.helper.FeatureNeedHelper;

/**
 * Explains a feature's needs (a permission, notifications) and leads to the system settings; the
 * feature comes as the extra "argument_feature". "Not now" just closes: the caller records that the
 * screen was shown (e.g. UserPreferencesHelper.shouldDisplayNotificationBookmarkInterstitial).
 */
public class FeatureNeedsActivity extends AppCompatActivity {

    /**
     * Request code sent with the notification request; the result handler does not check it.
     */
    private static final int PERMISSION_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeatureNeed featureNeed = null;
        if ("feature_bookmark_notification".equals(getIntent().getStringExtra("argument_feature"))) {
            featureNeed = FeatureNeed.Builder.notification(this, FeatureNeed.FeatureNeedType.NOTIFICATION_BOOKMARK, null,
                    getString(R.string.tutorial_permission_notification_bookmark_message), FeatureNeedHelper.checkNotification(this));
        }
        if (featureNeed == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_feature_needs);
        PageFeatureNeedBinding page = PageFeatureNeedBinding.bind(findViewById(R.id.feature_need_page));
        page.pageFeatureNeedTitleTextView.setText(featureNeed.getTitle());
        page.pageFeatureNeedContentTextView.setText(featureNeed.getContent());
        page.pageFeatureNeedImageView.setImageResource(featureNeed.getImage());
        // The allow button runs allowNotifications for every feature, since only the notification
        // feature gets this far.
        findViewById(R.id.feature_need_allow).setOnClickListener(v -> allowNotifications());
        findViewById(R.id.feature_need_later).setOnClickListener(v -> finish());
    }

    /** Asks for the notification permission where the system has one, else opens the app's settings. */
    private void allowNotifications() {
        // The runtime notification permission exists from API 33; below that, or once it is
        // granted, the app's details settings are opened instead.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST);
        } else {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }
}
