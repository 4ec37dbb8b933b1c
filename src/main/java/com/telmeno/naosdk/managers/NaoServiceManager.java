package com.telmeno.naosdk.managers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.telmeno.helpers.PrefHelper;

/**
 * The SDK's background service: it holds the {@link NaoContext} (engine and sensors) for as long
 * as it runs. The app declares a subclass in its manifest and passes its class to the SDK.
 */
public abstract class NaoServiceManager extends Service {

    private static final String WAKE_LOCK_TAG = "naosdk:wakelock";

    private static NaoServiceManager service;
    private static PowerManager.WakeLock wakeLock;

    private NaoContext naoContext;

    /**
     * Starts serviceClass and remembers it, so that the SDK's own components can start it again.
     * The system creates the service later; until then an instance of serviceClass on the
     * application context holds the service context, so that getService() can be used at once.
     */
    public static void startService(Context context, Class<?> serviceClass) {
        // The name is saved before the instance is made, so it is kept even if the constructor
        // call below throws.
        PrefHelper.put(context, "[logger]service_name", serviceClass.getName());
        // Only the first call builds a service context; later calls just ask the system to start
        // the service again.
        if (service == null) {
            try {
                // serviceClass needs an accessible no-argument constructor. Otherwise this throws
                // IllegalArgumentException and the service is not started.
                NaoServiceManager instance = (NaoServiceManager) serviceClass.getDeclaredConstructor().newInstance();
                instance.attachBaseContext(context.getApplicationContext());
                // NaoContext is built on the instance, so the engine's files and sensors use the
                // application context attached just above.
                instance.naoContext = new NaoContext(instance);
                service = instance;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a NAO service: " + serviceClass.getName(), e);
            }
        }
        context.startService(new Intent(context, serviceClass));
    }

    /**
     * The running service, or null.
     */
    public static NaoServiceManager getService() {
        return service;
    }

    /**
     * Holds a partial wake lock until {@link #releaseWakeLock()}.
     */
    public static synchronized void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (pm == null) {
                return;
            }
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
            // The lock is not reference counted, so any number of acquires is undone by a single
            // release.
            wakeLock.setReferenceCounted(false);
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public static synchronized void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public NaoContext getNaoContext() {
        return naoContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Takes over the service context that startService created.
        naoContext = service != null ? service.naoContext : new NaoContext(this);
        // From here on, getService() returns the system's instance rather than the one
        // startService built.
        service = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after killing it, calling this again
        // with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started; binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so getService() already returns null while the engine is stopping.
        service = null;
        naoContext.serviceManager.stop();
        releaseWakeLock();
        super.onDestroy();
    }
}
