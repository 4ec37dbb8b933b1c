/*
 * Receives the positioning SDK's wake-up callbacks and maps them onto PSController and a log file.
 * Entering the GPS area clears the log file and starts the controller, leaving coverage stops it,
 * and leaving the beacon area forwards to the controller. The other callbacks only log. It also
 * supplies the Notification the SDK asks for through wakeUpNotification, built from API 26 on with
 * the default-importance channel id that PSNotificationManager also uses.
 */
package com.telmeno.sample.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.pritalia.R;
import com.pritalia.helper.Logger;

public class PSWakeUpNotifier extends NAOWakeUpNotifier {

    private static final Logger LOGGER = Logger.getLogger(PSController.class);

    @Override
    public void onEnterBeaconArea() {
        LOGGER.d("OREO+ : PSWakeUpNotifier onEnterBeaconArea");
        PSLogFileHelper.writeTxtToLogFile(getContext(), "onEnterBeaconArea");
    }

    @Override
    public void onExitBeaconArea() {
        LOGGER.d("OREO+ : PSWakeUpNotifier onExitBeaconArea");

        PSController.getInstance(getContext()).onExitBeaconArea();
        Log.writeToLog(getClass().getSimpleName(),"onExitBeaconArea");

        PSLogFileHelper.writeTxtToLogFile(getContext(), "onExitBeaconArea");
    }

    @Override
    public void onEnterGPSArea() {
        LOGGER.d("OREO+ : PSWakeUpNotifier onEnterGPSArea");
        // The log file is deleted on each GPS-area entry, so afterwards it holds only entries
        // written since that entry.
        PSLogFileHelper.deleteLogFileIfExists(getContext());
        Log.writeToLog(getClass().getSimpleName(),"onEnterGPSArea");
        LOGGER.papertrail(getContext(),"Enter GPS Area", "Service");
        PSController.getInstance(getContext()).start();
    }

    @Override
    public void onExitGPSArea() {
        LOGGER.d("OREO+ : PSWakeUpNotifier onExitGPSArea");
        Log.writeToLog(getClass().getSimpleName(),"onExitGPSArea");
        PSLogFileHelper.writeTxtToLogFile(getContext(), "onExitGPSArea");
    }

    @Override
    public void onExitCoverage() {
        LOGGER.d("OREO+ : PSWakeUpNotifier onExitCoverage");
        Log.writeToLog(getClass().getSimpleName(),"onExitCoverage");
        PSLogFileHelper.writeTxtToLogFile(getContext(), "onExitCoverage");
        LOGGER.papertrail(getContext(),"Enter GPS Area", "Service");
        // Stopping the controller here ends the run begun by onEnterGPSArea.
        PSController.getInstance(getContext()).stop();
    }

    @Override
    public Notification wakeUpNotification() {

        // Below API 26 an empty Notification is returned, with no icon or text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LOGGER.d("OREO+ : PSWakeUpNotifier wakeUpNotification Geolocation");

            String NOTIFICATION_CHANNEL_ID = "my_telmeno_service";

            NotificationManager notificationManager =
                    (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Geolocation", NotificationManager.IMPORTANCE_DEFAULT);

            // Guards the system service lookup. Without a manager the channel is not created, but
            // the notification is still built for that channel id.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getContext(), NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.icon);
            return notificationBuilder.build();

        } else {
            return new Notification();
        }
    }

}
