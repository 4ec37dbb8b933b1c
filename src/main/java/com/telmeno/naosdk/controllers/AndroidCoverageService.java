/*
 * Keeps static running and coverageActive flags that other code can poll, and holds one engine
 * coverage client per service instance. The first start that finds a NAO context registers that
 * client and arms a single main-thread timeout; later starts only rearm it. Engine callbacks are
 * posted to the main looper, where enterCoverage and exitCoverage update the flag and notify a
 * freshly created wake-up notifier and the live coverage sessions. Leaving coverage, a timeout or
 * a failed registration stops the service, and onDestroy unregisters the client and clears both
 * flags.
 */
package com.telmeno.naosdk.controllers;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.telmeno.R;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.NaoContextChecker;
import com.telmeno.helpers.notifications.NotificationFactory;
import com.telmeno.models.CoverageSession;
import com.telmeno.naosdk.api.INAOCoverageClient;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Foreground service of a beacon coverage session: it registers a coverage client with the
 * engine and tells the wake-up notifier and the coverage sessions when the beacon coverage is
 * entered and left. Intent extra "extra_timeout" (ms, 0 = none) bounds the session; action
 * "action_check_exit" ends it at once when no coverage is active.
 */
public class AndroidCoverageService extends Service {

    private static final int NOTIFICATION_ID = 1001;

    /**
     * Static and volatile so other components and threads can read the state without a service
     * reference; both are reset in onDestroy.
     */
    private static volatile boolean running = false;
    private static volatile boolean coverageActive = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single runnable instance, so removeCallbacks cancels any pending timeout before a new one
     * is posted or the service is destroyed.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            Log.restricted(AndroidCoverageService.class.getSimpleName(), "coverage session timeout");
            stopSelf();
        }
    };
    /**
     * Null until registration succeeds; once set, later starts skip registration.
     */
    private CoverageClient coverageClient;

    /** True while the beacon coverage is entered. */
    public static boolean isCoverageActive() {
        return coverageActive;
    }

    /** True while the service runs. */
    public static boolean isRunning() {
        return running;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // On API 26 and later the service goes to the foreground at once, preferring the app
        // notifier's notification and falling back to a default one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NAOWakeUpNotifier notifier = WakeUpScanController.createWakeUpNotifier(getApplicationContext());
            Notification notification = notifier != null ? notifier.wakeUpNotification() : null;
            if (notification == null) {
                notification = NotificationFactory.buildNotification(this, getString(R.string.pst_notification_name),
                        getString(R.string.pst_notification_name), android.R.drawable.ic_dialog_info,
                        NotificationFactory.getChannelId(this), false, false, false, null, null);
            }
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra yields 0, which leaves no timeout armed.
        int timeoutMs = intent != null ? intent.getIntExtra("extra_timeout", 0) : 0;
        boolean checkExit = intent != null && "action_check_exit".equals(intent.getAction());

        // A check-exit request while coverage is inactive runs the exit path and stops without
        // registering a client. With coverage active, the request falls through to a normal start.
        if (checkExit && !coverageActive) {
            exitCoverage();
            return START_NOT_STICKY;
        }
        if (coverageClient == null) {
            // Registration needs the engine context; without it the service stops rather than run
            // with no coverage events.
            if (!NaoContextChecker.ensureNaoContext()) {
                Log.alwaysWarn(AndroidCoverageService.class.getSimpleName(), "No NAO context: coverage not monitored");
                stopSelf();
                return START_NOT_STICKY;
            }
            CoverageClient client = new CoverageClient();
            if (!NaoServiceManager.getService().getNaoContext().serviceManager
                    .registerCoverageClient(client, getClass().getName(), null)) {
                Log.alwaysWarn(AndroidCoverageService.class.getSimpleName(), "Coverage client not registered");
                stopSelf();
                return START_NOT_STICKY;
            }
            coverageClient = client;
        }
        // Each start replaces the pending timeout. For example, a start with 60000 followed by one
        // with 0 leaves no timeout, while one with 30000 restarts the clock at 30 s.
        handler.removeCallbacks(timeout);
        if (timeoutMs > 0) {
            handler.postDelayed(timeout, timeoutMs);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(timeout);
        // The engine service may already be gone at teardown, so the client is unregistered only
        // while its context is still reachable.
        if (coverageClient != null && NaoServiceManager.getService() != null
                && NaoServiceManager.getService().getNaoContext() != null) {
            NaoServiceManager.getService().getNaoContext().serviceManager.unregisterCoverageClient(coverageClient);
        }
        coverageClient = null;
        coverageActive = false;
        running = false;
        super.onDestroy();
    }

    /**
     * Iterates a copy of the controller's weak listener list and returns only the sessions still
     * reachable, so the notify loops never see cleared references.
     */
    private static ArrayList<CoverageSession> sessions() {
        ArrayList<CoverageSession> sessions = new ArrayList<>();
        for (WeakReference<CoverageSession> ref : new ArrayList<>(WakeUpScanController.getListeners())) {
            CoverageSession session = ref.get();
            if (session != null) {
                sessions.add(session);
            }
        }
        return sessions;
    }

    private void enterCoverage() {
        coverageActive = true;
        // A fresh notifier is created for each event and may be null, in which case only the
        // sessions are told.
        NAOWakeUpNotifier notifier = WakeUpScanController.createWakeUpNotifier(getApplicationContext());
        if (notifier != null) {
            notifier.onEnterBeaconArea();
        }
        for (CoverageSession session : sessions()) {
            session.onEnterCoverage();
        }
    }

    private void exitCoverage() {
        coverageActive = false;
        NAOWakeUpNotifier notifier = WakeUpScanController.createWakeUpNotifier(getApplicationContext());
        if (notifier != null) {
            notifier.onExitBeaconArea();
            // Leaving is reported to the notifier both as a beacon-area exit and as a coverage
            // exit.
            notifier.onExitCoverage();
        }
        for (CoverageSession session : sessions()) {
            session.onExitCoverage();
        }
        // Coverage exit ends the session; onDestroy then unregisters the client.
        stopSelf();
    }

    /**
     * Receives the engine's coverage events and handles them on the main thread.
     */
    private class CoverageClient extends INAOCoverageClient {

        @Override
        public void onBeaconCoverageEnter(String pdbid) {
            Log.writeToLog(AndroidCoverageService.class.getSimpleName(), "onBeaconCoverageEnter " + pdbid);
            // Posted to the main handler, so flag changes and notifications run on the same thread
            // as the timeout and the lifecycle callbacks.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    enterCoverage();
                }
            });
        }

        @Override
        public void onBeaconCoverageExit() {
            Log.writeToLog(AndroidCoverageService.class.getSimpleName(), "onBeaconCoverageExit");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    exitCoverage();
                }
            });
        }

        @Override
        public void onError(NAOERRORCODE errorcode, String message) {
            // Errors are only logged; the session keeps running.
            Log.alwaysError(AndroidCoverageService.class.getSimpleName(), errorcode.name() + " " + message);
        }

        /** The engine filters the enter events itself; nothing to keep on this side. */
        @Override
        public void setEnterEventTimeout(int seconds) {
        }
    }
}
