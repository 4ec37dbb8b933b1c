package com.telmeno.helpers.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telmeno.R;

/**
 * Builds the notifications the SDK's foreground services show when the app gives none.
 */
public final class NotificationFactory {

    private static final String CHANNEL_ID = "nao_sdk_channel";

    private NotificationFactory() {
    }

    /**
     * @param autoCancel    the notification goes away when touched
     * @param ongoing       the user cannot dismiss it
     * @param highPriority  shown with high priority
     * @param contentIntent started when the notification is touched (nullable)
     * @param largeIcon     large icon (nullable)
     */
    public static Notification buildNotification(Context context, String title, String text, int smallIcon,
                                                 String channelId, boolean autoCancel, boolean ongoing,
                                                 boolean highPriority, PendingIntent contentIntent,
                                                 android.graphics.Bitmap largeIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .setPriority(highPriority ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_LOW);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        return builder.build();
    }

    /**
     * The SDK's notification channel, created on Android O and later.
     */
    public static String getChannelId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.pst_notification_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
        return CHANNEL_ID;
    }
}
