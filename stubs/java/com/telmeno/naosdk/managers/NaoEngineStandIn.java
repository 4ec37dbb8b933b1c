/*
 * Stand-in for the native NAO positioning engine (the C++ library behind INAOServiceManager),
 * which can't be had here. It holds no licence logic and accepts no API key: synchronisation
 * always fails, no service client can be registered, nothing starts and every query answers
 * empty. Only the directories it is given and the objects the Java side hands it are kept. The
 * emulator key path of INAOServiceProvider never reaches it.
 */
package com.telmeno.naosdk.managers;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.*;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofenceData;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

final class NaoEngineStandIn extends INAOServiceManager {

    private static final String TAG = "NaoEngineStandIn";
    private static final String UNAVAILABLE = "The positioning engine is not available";

    private final String rootDir;
    private final ISensorProxyFactory sensorFactory;
    private final ISensorObserver sensorObserver = new ISensorObserver() {
        @Override
        public void notifyOfNewData(TSENSORTYPE type, byte[] data) {
            // no engine to feed
        }
    };
    private IGPSGeofencingManager gpsGeofencingManager;
    private IOSLocationRequester locationRequester;

    private NaoEngineStandIn(ISensorProxyFactory sensorFactory, String rootDir) {
        this.sensorFactory = sensorFactory;
        this.rootDir = rootDir;
    }

    /**
     * The engine for the given sensor factory and root directory.
     */
    static INAOServiceManager create(ISensorProxyFactory sensorFactory, String rootDir) {
        return new NaoEngineStandIn(sensorFactory, rootDir);
    }

    @Override
    public void setRootURL(String rootURL) {
    }

    @Override
    public String getRootURL() {
        return "";
    }

    @Override
    public void setMinTimeBetweenSyncs(int delay) {
    }

    @Override
    public void start() {
        // Without the engine nothing can start.
        Log.alwaysWarn(TAG, UNAVAILABLE);
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public boolean registerGeofencingClient(INAOGeofencingClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterGeofencingClient(INAOGeofencingClient client) {
        return false;
    }

    @Override
    public boolean setGeofencingClientPowerMode(TPOWERMODE power_mode, INAOGeofencingClient client) {
        return false;
    }

    @Override
    public boolean registerBeaconReportingClient(INAOBeaconReportingClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterBeaconReportingClient(INAOBeaconReportingClient client) {
        return false;
    }

    @Override
    public boolean setBeaconReportingClientPowerMode(TPOWERMODE power_mode, INAOBeaconReportingClient client) {
        return false;
    }

    @Override
    public boolean registerAnalyticsClient(INAOAnalyticsClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterAnalyticsClient(INAOAnalyticsClient client) {
        return false;
    }

    @Override
    public boolean setAnalyticsClientPowerMode(TPOWERMODE power_mode, INAOAnalyticsClient client) {
        return false;
    }

    @Override
    public boolean registerLocationClient(INAOLocationClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean restartLocationService(INAOLocationClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterLocationClient(INAOLocationClient client) {
        return false;
    }

    @Override
    public boolean setLocationClientPowerMode(TPOWERMODE power_mode, INAOLocationClient client) {
        return false;
    }

    @Override
    public boolean registerCoverageClient(INAOCoverageClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterCoverageClient(INAOCoverageClient client) {
        return false;
    }

    @Override
    public boolean setCoverageClientPowerMode(TPOWERMODE power_mode, INAOCoverageClient client) {
        return false;
    }

    @Override
    public boolean registerTrackingClient(INAOTrackingClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterTrackingClient(INAOTrackingClient client) {
        return false;
    }

    @Override
    public boolean setTrackingClientPowerMode(TPOWERMODE power_mode, INAOTrackingClient client) {
        return false;
    }

    @Override
    public boolean registerBeaconConfSynchroClient(String client_id,  INAOBeaconConfClient client, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterBeaconConfSynchroClient(INAOBeaconConfClient client) {
        return false;
    }

    @Override
    public boolean registerInternalClient(INAOInternalClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterInternalClient(INAOInternalClient client) {
        return false;
    }

    @Override
    public boolean registerProximityClient(INAOProximityClient client, String client_id, ISensorRequestListener callback_listener) {
        return false;
    }

    @Override
    public boolean unregisterProximityClient(INAOProximityClient client) {
        return false;
    }

    @Override
    public boolean setBeaconProximityClientPowerMode(TPOWERMODE power_mode, INAOProximityClient client) {
        return false;
    }

    @Override
    public void resetServices() {
    }

    @Override
    public void stopAndDestroyServices() {
    }

    @Override
    public void wakeServices() {
    }

    @Override
    public void sleepServices(long milliseconds) {
    }

    @Override
    public String getClientServiceStatus() {
        return "";
    }

    @Override
    public void setAutoStartStop(boolean auto_start_stop) {
    }

    @Override
    public boolean hasServiceClients(String serviceName) {
        return false;
    }

    @Override
    public void uploadNAOLogDirectory(String type, String log_name, ICallback callback) {
    }

    @Override
    public String getCurrentSiteId() {
        return "";
    }

    @Override
    public ArrayList<NAOGeofenceData> getRegionsWithAlerts() {
        return new ArrayList<>();
    }

    @Override
    public boolean hasTriggeredEnterSite() {
        return false;
    }

    @Override
    public boolean hasTriggeredEnterCoverage() {
        return false;
    }

    @Override
    public int getMinTimeBetweenSyncs() {
        return 0;
    }

    @Override
    public String getDatabaseVersions() {
        return "";
    }

    @Override
    public void synchronizeDataForSites(String sdkVersion, INAOSyncListener listener, ArrayList<String> siteList) {
        listener.onSyncFailure(NAOERRORCODE.GENERIC_ERROR, UNAVAILABLE);
    }

    @Override
    public void synchronizeMultiSitesData(String sdkVersion, INAOSyncListener listener, boolean is_testing) {
        listener.onSyncFailure(NAOERRORCODE.GENERIC_ERROR, UNAVAILABLE);
    }

    @Override
    public IMeasureLogger getMeasureLogger() {
        return null;
    }

    @Override
    public TPOWERMODE getPowerMode() {
        return TPOWERMODE.LOW;
    }

    @Override
    public void synchronizeData(String sdkVersion, INAOSyncListener listener) {
        listener.onSyncFailure(NAOERRORCODE.GENERIC_ERROR, UNAVAILABLE);
    }

    @Override
    public void synchronizePdbsForSites(String sdkVersion, INAOSyncListener listener, ArrayList<String> siteList) {
        listener.onSyncFailure(NAOERRORCODE.GENERIC_ERROR, UNAVAILABLE);
    }

    @Override
    public boolean isBeaconOnSite(String beaconId) {
        return false;
    }

    @Override
    public void setInstanceID(String instance_id) {
    }

    @Override
    public String getInstanceID() {
        return "";
    }

    @Override
    public void writeToLog(String message) {
    }

    @Override
    public LocationFix getLastKnownLocation() {
        return null;
    }

    @Override
    public void setMainLoopSleepIntervalMs(int milliseconds) {
    }

    @Override
    public void startReplay(String file, int time, float replay_speed, ICallback callback) {
    }

    @Override
    public void stopReplay() {
    }

    @Override
    public boolean isInReplay() {
        return false;
    }

    @Override
    public void stop() {
    }

    @Override
    public String getRootDir() {
        return rootDir;
    }

    @Override
    public String getAppFilePath(String fileName) {
        return rootDir + File.separator + fileName + File.separator + "app.json";
    }

    @Override
    public String getAppLocalDir(String dirName) {
        return rootDir + File.separator + dirName;
    }

    @Override
    public void uploadNAOLogInfo(String uploadInfo) {
        Log.alwaysWarn(TAG, UNAVAILABLE);
    }

    @Override
    public void setDebugCallback(IDebugCallback debugCallback) {
    }

    @Override
    public void stopServiceLog() {
    }

    @Override
    public boolean isEncryptionEnabled() {
        return false;
    }

    @Override
    public boolean isLoggingAllowed() {
        return false;
    }

    @Override
    public void setSensorBypass(TSENSORTYPE client_type, boolean is_enabled) {
    }

    @Override
    public IOSLocationRequestListener getGeofencingOSManager() {
        return null;
    }

    @Override
    public IOSLocationRequestListener getPdbsManager() {
        return null;
    }

    @Override
    public ArrayList<CGeofencePolygon> getGeofencePolygons(String sdkVersion) {
        return new ArrayList<>();
    }

    @Override
    public String getServiceState() {
        return "";
    }

    @Override
    public NAOGeofenceData getGeofenceData(int index) {
        return null;
    }

    @Override
    public void createGPSGeofenceManager(IGPSGeofencingManager managedSensor,
                                                  IOSLocationRequester iosLocationRequester) {
        this.gpsGeofencingManager = managedSensor;
        this.locationRequester = iosLocationRequester;
    }

    @Override
    public ISensorObserver getSensorObserver() {
        return sensorObserver;
    }
}
