/*
 * Builds and posts the parking notifications shown when the positioning service reports entering a
 * car park or a parked-car position. The constructor prepares one shared builder, a preferences
 * file and a pending intent that opens SplashActivity. Each notify method restyles that builder,
 * records the suggested position in the preferences, posts under a single fixed id and sends an
 * analytics event. Text is looked up by key through the context, so the context passed in decides
 * whether any text appears.
 */
package com.telmeno.sample.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.URApplication;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.SplashActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.utils.MapUtils;

@Instrumented
public class PSNotificationManager {

    private static final Logger LOGGER = Logger.getLogger(PSNotificationManager.class);
    /**
     * Fixed id used by every post, so a new notification replaces the one still shown instead of
     * stacking beside it.
     */
    private static final int NOTIF_ID = 8084;
    /**
     * Shared by both notify methods; each call resets the title, text, style and content intent
     * before building.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager notificationManager;
    private Context mContext;
    private SharedPreferences smartParkPreferences;
    /**
     * Lot data read lazily from preferences on first use and then kept for the life of this
     * object, so later changes to the stored value are not seen.
     */
    private String parkingLots;
    private PendingIntent smartParkIntent;

    public PSNotificationManager (Context context) {
        this.mContext = context;

        NotificationChannel notificationChannel = null;
        String NOTIFICATION_CHANNEL_ID = "my_telmeno_service";
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 on, a notification is shown only if it belongs to a channel; creating a
        // channel whose id already exists keeps the importance it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // If Android Oreo+, create a Notification channel for PS services
            LOGGER.d("OREO+ : PSNotificationManager Geolocation");
            // Same channel id and DEFAULT importance as PSController, PSWakeUpNotifier and
            // NaoServiceProvider; PSService's quiet foreground notification has a channel of its own.
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Geolocation", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The channel is non-null only on API 26+, so older systems get the channel-less builder
        // constructor.
        if (notificationChannel != null) {
            mBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
        } else {
            mBuilder = new NotificationCompat.Builder(mContext);
        }

        // PRIORITY_HIGH and DEFAULT_ALL (sound, vibration, lights) take effect before API 26; from
        // 26 on the channel importance governs. Auto-cancel dismisses the notification once
        // tapped.
        mBuilder.setSmallIcon(R.drawable.menu_ico_smartpark_off)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.icon))
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        // Multi-process mode makes the system check whether another process changed the file when
        // it is opened.
        smartParkPreferences = mContext.getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);


        // Intent to be used for the notification
        Intent resultIntent = new Intent(mContext, SplashActivity.class);
        // The extra lets the launched activity tell that it was opened from this notification.
        resultIntent.putExtra("openFromNotification", true);
        // NEW_TASK is needed because the activity is started from outside any activity task.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras. FLAG_IMMUTABLE stops the receiver from altering the intent and is required when
        // targeting API 31+.
        smartParkIntent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    }

    public void notifyEnterParking(String parkingPlaceName) {
        // Generic text, because no position is known yet. The stored suggested position is
        // overwritten with "unknown", replacing any position saved by notifyOnCarParked.
        mBuilder.setContentTitle(getString("android_label_welcome"))
                .setContentText(getString("notifications_your_car_may_be_located"))
                .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(getString("notifications_your_car_may_be_located"))
                .setBigContentTitle(getString("android_label_welcome")))
                .setContentIntent(smartParkIntent);

        // Save position of the user (unknown) in SmartParkPreferences
        smartParkPreferences.edit().putString("smartparkSuggestedPosition", "unknown").apply();

        // Show notification to the user
        showNotification(mBuilder.build());
        LOGGER.papertrail(mContext, "Notified EnterPark", "Service");
        Analytics.getInstance(mContext).smartParkPushReceived("Push Welcome");
    }

    /**
     * The nearest-lot result is read as [0] suggested position, [1] parking name and [2] first
     * spot, matching the keys it is saved under below.
     */
    public void notifyOnCarParked(Location location) {
        String[] data = calculateNearestLocation(location);
        // The display name is resolved with the spot passed before the parking name.
        String parkingPlaceName = MapUtils.getParkingPlaceName(mContext.getApplicationContext(), data[2], data[1]);

        // The collapsed text shows only the generic line; the expanded big text adds the place
        // name on a second line.
        mBuilder.setContentTitle(getString("android_label_welcome"))
                .setContentText(getString("notifications_your_car_is_located_with_param"))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getString("notifications_your_car_is_located_with_param") +"\n"+ parkingPlaceName)
                        .setBigContentTitle(getString("android_label_welcome")))
                .setContentIntent(smartParkIntent);

        // Save parking name & position of the user in SmartParkPreferences
        smartParkPreferences.edit()
                .putString("smartparkSuggestedPosition", data[0])
                .putString("parkingName", data[1])
                .putString("parkingSpot1", data[2])
                .apply();

        // Show notification to the user
        showNotification(mBuilder.build());
        LOGGER.papertrail(mContext, "Notified Car Parked", "Service");
        Analytics.getInstance(mContext).smartParkPushReceived("Push Position confirmed");

    }

    private void showNotification(Notification notification) {
        notificationManager.notify(NOTIF_ID, notification);
    }

    /**
     * A null location returns null without touching preferences. Otherwise the lot list is loaded
     * once and the search is delegated to MapUtils.
     */
    private String[] calculateNearestLocation(Location userLocation) {
        if (userLocation != null) {
            if (parkingLots == null) {
                parkingLots = smartParkPreferences.getString("parkingLots", null);
            }
            return MapUtils.calculateNearestLocation(mContext, parkingLots, userLocation);
        } else {
            return null;
        }
    }

    /**
     * Resolves a text key through the application's or activity's own getString(String). Any other
     * Context, such as a plain Service, yields an empty string, and the notification then shows no
     * title or text.
     */
    private String getString(String stringKey) {
        if (mContext instanceof com.URApplication) {
            return ((com.URApplication) mContext).getString(stringKey);
        } else if (mContext instanceof URActivity) {
            return ((URActivity) mContext).getString(stringKey);
        } else {
            return "";
        }
    }
}
