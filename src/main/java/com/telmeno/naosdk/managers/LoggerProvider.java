/*
 * Runs measurement-logging commands against the engine through a single-thread executor, so
 * commands run one at a time in call order, off the caller's thread. Each task first calls
 * NaoContextChecker.ensureNaoContext; when no context can be had, it reports GENERIC_ERROR through
 * onError, which passes it to the listener given at construction. As an internal engine client
 * registered by registerLogger, it reports BLE as its only monitored sensor and relays translated
 * BLE lists to that listener. The constructor starts the service and wraps the sensors listener in
 * a HandlerSensorsAdapter that uses the given handler.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.telmeno.helpers.NaoContextChecker;
import com.telmeno.naosdk.api.IMeasureLogger;
import com.telmeno.naosdk.api.INAOInternalClient;
import com.telmeno.naosdk.api.INAOSyncListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.LoggerBeaconData;
import com.telmeno.naosdk.api.LoggerNaoLocationListener;
import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoggerProvider extends INAOInternalClient {
    /**
     * Because there is one worker thread, startLogging followed by stopLogging always runs in that
     * order, and each task sees the effects of the ones queued before it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Neither flag changes in this class, so getMonitoredSensors yields BLE alone.
     */
    private boolean bleMonitored = true;
    private boolean wifiMonitored = false;
    private Handler handler;
    private LoggerNaoLocationListener loggerListener;
    private HandlerSensorsAdapter sensorsAdapter ;
    private ContextWrapper contextWrapper;


    public LoggerProvider(Context context, Class<?> service, LoggerNaoLocationListener clientlistener, Handler naoHandler, @NonNull NAOSensorsListener sensorsListener){
        this.handler = naoHandler;
        this.loggerListener = clientlistener;
        this.contextWrapper = new ContextWrapper (context);
        // Only the service is started here; each task obtains the NAO context later through
        // ensureNaoContext.
        NaoServiceManager.startService(context, service);
        this.sensorsAdapter = new HandlerSensorsAdapter(handler, sensorsListener, contextWrapper);
    }

    private void registerInternalClient(String filePrefix){
        // Assumes a NAO context exists; it is called only from executor tasks after
        // ensureNaoContext succeeded.
        NaoServiceManager.getService().getNaoContext().naoEngine.registerInternalClient(this, filePrefix, this.sensorsAdapter);
    }

    private void unregisterInternalClient(){
        NaoServiceManager.getService().getNaoContext().naoEngine.unregisterInternalClient(this);
    }

    public void startEngine(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoContextChecker.ensureNaoContext()) {
                    // When the engine already has service clients, start is skipped, so logging
                    // does not restart an engine they are using.
                    boolean hasLocationClients = NaoServiceManager.getService().getNaoContext().naoEngine.hasServiceClients("");
                    if (!hasLocationClients) {
                        NaoServiceManager.getService().getNaoContext().naoEngine.start();
                    }
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void onNewUserLocation(final long epochTime, final double xVal, final double yVal, final double zVal, final int source){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoContextChecker.ensureNaoContext()) {
                    LocationFix fix = new LocationFix(epochTime, yVal, xVal, zVal, 0, 0, true, true);
                    IMeasureLogger measureLogger = NaoServiceManager.getService().getNaoContext().naoEngine.getMeasureLogger();
                    measureLogger.onNewUserLoc(fix, source);
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    /**
     * The two flags act independently: registerInternal adds this object as engine client with
     * filePrefix, and registerListener adds the given listener to the context; with both false
     * only the context check runs.
     */
    public void registerLogger(final LoggerNaoLocationListener listener, final String filePrefix, final boolean registerListener, final boolean registerInternal){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoContextChecker.ensureNaoContext()) {
                    if(registerInternal){
                        registerInternalClient(filePrefix);
                    }
                    if(registerListener) {
                        NaoServiceManager.getService().getNaoContext().registerLoggerListener(listener);
                    }
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void synchronizeData(final String clientId, final NAOSyncListener listener ){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoContextChecker.ensureNaoContext()) {
                    // Sync results are passed straight to the caller's listener on whatever thread
                    // the engine reports them.
                    NaoServiceManager.getService().getNaoContext().naoEngine.synchronizeData(clientId, new INAOSyncListener() {
                        @Override
                        public void onSyncFailure(final NAOERRORCODE errorCode, final String errorMessage) {
                            android.util.Log.e("NaoLoggerProvider", "synchronizeData >> onSyncFailure");
                            listener.onSynchronizationFailure(errorCode, errorMessage);
                        }

                        @Override
                        public void onSyncSuccess() {
                            com.telmeno.helpers.Log.restricted("NaoLoggerProvider", "synchronizeData >> onSyncSuccess");
                            listener.onSynchronizationSuccess();
                        }
                    });
                } else {
                    // Without a context the caller's listener gets INTERNAL_ERROR while the logger
                    // listener gets GENERIC_ERROR for the same failure.
                    listener.onSynchronizationFailure(NAOERRORCODE.INTERNAL_ERROR, "Can't instantiate NaoContext");
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void startLogging(final String sessionName, final boolean memsRecording){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoContextChecker.ensureNaoContext()) {
                    IMeasureLogger measureLogger = NaoServiceManager.getService().getNaoContext().naoEngine.getMeasureLogger();
                    // The MEMS setting is applied before the session starts.
                    measureLogger.setMemsRecording(memsRecording);
                    measureLogger.startLoggingMeasurements(sessionName, false);
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void setSensorsEnabled(final boolean gyro, final boolean accelerometers,
                                  final boolean pressure, final boolean magnetic){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoContextChecker.ensureNaoContext()) {
                    // The four flags are passed in order as gyroscope, accelerometers, pressure
                    // and magnetic.
                    NaoServiceManager.getService().getNaoContext().getSensorsManager().enableSensors(gyro, accelerometers, pressure, magnetic);
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void stopLogging(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoContextChecker.ensureNaoContext()) {
                    IMeasureLogger measureLogger = NaoServiceManager.getService().getNaoContext().naoEngine.getMeasureLogger();
                    measureLogger.stopLoggingMeasurements();
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void unregister(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoContextChecker.ensureNaoContext()) {
                    // Only the engine client registration is removed; a listener added through
                    // registerLogger stays registered with the context.
                    unregisterInternalClient();
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    @Override
    public ArrayList<TSENSORTYPE> getMonitoredSensors() {
        // A new list is built on each call.
        ArrayList<TSENSORTYPE> monitoredSensors = new ArrayList<>();
        if(bleMonitored) {
            monitoredSensors.add(TSENSORTYPE.BLE);
        }

        if(wifiMonitored) {
            monitoredSensors.add(TSENSORTYPE.WIFI);
        }

        return monitoredSensors;
    }

    @Override
    public void onBleListTranslated(ArrayList<LoggerBeaconData> nativeList) {
        // Goes to the listener given at construction, not the one passed to registerLogger.
        loggerListener.onNewNativeBleListArray(nativeList);
    }

    @Override
    public void onPdbFilteredBleListTranslated(ArrayList<LoggerBeaconData> pdbFilteredBleList) {
        loggerListener.onNewNativePdbFilteredBleListArray(pdbFilteredBleList);
    }

    @Override
    public void onError(NAOERRORCODE errorCode, String errorMessage) {
        // Called from the executor thread by the failing tasks above.
        loggerListener.onError(errorCode, errorMessage);
    }

}
