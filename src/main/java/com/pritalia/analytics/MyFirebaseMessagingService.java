/*
 * Receives Firebase Cloud Messaging callbacks for the app. onCreate injects DataManager through a
 * Dagger component built from the application's component. onMessageReceived logs the sender and
 * payload and turns a notification payload into a system notification that opens
 * ContainerActivity. onNewToken stores the new token locally and, when a user is connected, passes
 * it with the user's push opt-in to mDataManager, so it relies on the injection done in onCreate.
 */
package com.pritalia.analytics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.URApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.ui.activity.ContainerActivity;

import javax.inject.Inject;

@Instrumented
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FIREBASE\u00a0INSTANCE\u00a0ID";

    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injects this service's fields from a component built on the application's component; it
        // must run before onNewToken reads mDataManager.
        DaggerActivityComponent.builder()
                .applicationComponent(URApplication.Companion.get(this).getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // A data payload is only logged; a message carrying only data produces no notification
        // here.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Only messages with a notification payload reach sendNotification; its title and body
        // feed the notification text.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            sendNotification(remoteMessage.getNotification());
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token");

        // Stored locally first, so the token is kept even when no user is connected and the remote
        // call below is skipped.
        UBSharedPreferencesHelper.setLocalFirebasePushToken(s);

        if (ContainerActivity.isUserConnected()) {
            // Relies on ContainerActivity.getUser() being non-null whenever isUserConnected() is
            // true.
            mDataManager.setRemoteFirebasePushTokenNoReturn(s, ContainerActivity.getUser().isOptinPush());
        }
    }

    private void sendNotification(RemoteMessage.Notification notification) {
        Intent intent = new Intent(this, ContainerActivity.class);
        // If ContainerActivity is already in the task, the activities above it are cleared and
        // that instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The channel id must match the one created for Android O and later below. The pending
        // intent uses request code 0 with FLAG_UPDATE_CURRENT, so every notification shares one
        // pending intent. FLAG_IMMUTABLE meets the rule that apps targeting Android 12 and later
        // must declare mutability.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_firebase_service")
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(getApplicationContext().getResources(),R.drawable.icon))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody())
                        .setBigContentTitle(notification.getTitle())
                )
                .setSmallIcon(R.drawable.icon);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; creating a channel with an id that already
        // exists does not add a second channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Build.VERSION_CODES.O is Oreo
            NotificationChannel notificationChannel = new NotificationChannel("my_firebase_service", "Firebase Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(notificationChannel);
        }

        if (manager != null) {
            // The id is fixed, so a new notification replaces one still shown instead of adding
            // another.
            manager.notify(42069, notificationBuilder.build());
        } else {
            Log.e(TAG, "COULD NOT SHOW NOTIFICATION");
        }
    }
}
