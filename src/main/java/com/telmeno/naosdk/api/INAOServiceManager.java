/*
 * Gives Java code a handle on a service manager whose work is all done in native code. Static
 * native methods cover creation, URL and version lookups, asset checks, geofence queries and alert
 * parsing. Abstract instance methods cover starting, stopping, sleeping and waking services,
 * registering and unregistering several client kinds with per-client power modes, data
 * synchronization, replay, logging and path lookups. The nested CppProxy is the only concrete
 * subclass shown. It holds a nonzero native handle and sends each abstract method to a private
 * native method, with the handle as the first argument. An AtomicBoolean flag lets destroy() and
 * the finalizer release that handle at most once, and each forwarding method asserts the flag is
 * still clear.
 */
package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOGeofenceData;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TPOWERMODE;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages the services.
 * Tasks of the class:
 * register clients
 * start services
 * stop services
 */
public abstract class INAOServiceManager {

    /**
     * Creates an instance from the required objects
     */
    public static native INAOServiceManager createInstance(ISensorProxyFactory sensor_factory, IPlatformThreadFactory thread_factory, ISynchroBroker synchro_broker, IMqttBroker mqtt_broker, IHttpHelper httpHelper, IPrefHelper prefHelper, IConnectivityHelper connectivityHelper, DeviceInfo deviceInfo, String application_directory);

    /**
     * Determine the API key relative directory based on the root URL being used.
     */

    public static native String getAPIKeyRelDirectory(String rootUrl);

    /**
     * Has no Java body, like every static method here, so the native library that implements it
     * must be loaded before the first call, or the JVM throws UnsatisfiedLinkError. Being static,
     * it needs no manager instance and can be called before createInstance.
     */
    public static native String getDefaultRootURL();

    /**
     * Returns a String produced entirely by native code. No Java-side caching happens, so each
     * call crosses into native code again.
     */
    public static native String getSoftwareVersion();


    /**
     * Being static, it cannot see a root URL set through setRootURL on an instance, so the caller
     * passes both the API key and the root URL on every call.
     */
    public static native ArrayList<String> getUuidList(String apikey, String rootUrl);

    /**
     * Takes a relative directory string for the API key, the same type
     * getAPIKeyRelDirectory(rootUrl) returns, along with a LocationFix. It yields a fresh
     * ArrayList of GeofenceOS built by native code.
     */
    public static native ArrayList<GeofenceOS> getPdbsMetaCircle(String apiKey, String apiKeyRelDir, LocationFix fix);

    /**
     * Has the same parameter list and result type as getPdbsMetaCircle, so swapping the two calls
     * compiles silently. Check the method name when changing either call site.
     */
    public static native ArrayList<GeofenceOS> getGeofenceGPS(String apiKey, String apiKeyRelDir, LocationFix fix);

    /**
     * Check if files need to be copied from the asset directory.
     *
     * @param updated_root_directory new root directory
     * @param asset_directory        asset directory where the files are
     * @return true if files need to be copied; false if not
     */
    public static native boolean needsToCopyAssets(String updated_root_directory, String asset_directory);

    /**
     * Static and file-based: it reads alerts from the given path without any manager instance,
     * returning NaoAlert objects built by native code.
     */
    public static native ArrayList<NaoAlert> parseAlertsFromFile(String file_path);

    /**
     * Setter for the root URL
     *
     * @param rootURL
     */
    public abstract void setRootURL(String rootURL);

    /**
     * Getter for the root URL
     */
    public abstract String getRootURL();


    /**
     * Setting of the min time between two data syncs
     *
     * @param delay delay between syncs
     */
    public abstract void setMinTimeBetweenSyncs(int delay);

    /**
     * Start the manager
     */
    public abstract void start();

    /**
     * Check if service manager is running
     */
    public abstract boolean isRunning();

    /**
     * Registration of the geofencing client.
     *
     * @param client            client exporting the interface
     * @param client_id
     * @param callback_listener
     * @return true if registration succeeded
     * false if registration failed
     */
    public abstract boolean registerGeofencingClient(INAOGeofencingClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * de-register a geofencing client.
     *
     * @param client client exporting the interface
     * @return true if de-registration succeeded
     * false if de-registration failed
     */
    public abstract boolean unregisterGeofencingClient(INAOGeofencingClient client);

    /**
     * Takes the power mode first and the client second, the reverse of the client-first order used
     * by the register methods. The boolean result reports whether the native side accepted the
     * change.
     */
    public abstract boolean setGeofencingClientPowerMode(TPOWERMODE power_mode, INAOGeofencingClient client);

    /**
     * Uses the same (client, client_id, callback_listener) shape as registerGeofencingClient. Only
     * the client interface type differs, which lets overload-free dispatch pick the service by
     * method name.
     */
    public abstract boolean registerBeaconReportingClient(INAOBeaconReportingClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * Takes only the client object, not the client_id, so the native side must identify the
     * registration from the object passed at registration time.
     */
    public abstract boolean unregisterBeaconReportingClient(INAOBeaconReportingClient client);

    /**
     * Same (power_mode, client) order as the other power-mode setters. The beacon reporting client
     * passed here is the one given to registerBeaconReportingClient.
     */
    public abstract boolean setBeaconReportingClientPowerMode(TPOWERMODE power_mode, INAOBeaconReportingClient client);

    /**
     * Analytics clients follow the same register, unregister and power-mode trio as geofencing and
     * beacon reporting clients.
     */
    public abstract boolean registerAnalyticsClient(INAOAnalyticsClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * Returns false when de-registration fails, per the contract stated on
     * unregisterGeofencingClient. That contract applies here only by analogy, since no doc is
     * given for this method.
     */
    public abstract boolean unregisterAnalyticsClient(INAOAnalyticsClient client);

    /**
     * Power-mode setter for analytics clients, with the mode first and the client second.
     */
    public abstract boolean setAnalyticsClientPowerMode(TPOWERMODE power_mode, INAOAnalyticsClient client);

    /**
     * Registers a location client with the same three arguments that restartLocationService takes.
     */
    public abstract boolean registerLocationClient(INAOLocationClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * Has exactly the parameters of registerLocationClient. A restart therefore supplies the
     * client, id and listener again rather than reusing those from the earlier registration.
     */
    public abstract boolean restartLocationService(INAOLocationClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * De-registers by client object alone, like the other unregister methods.
     */
    public abstract boolean unregisterLocationClient(INAOLocationClient client);

    /**
     * Power-mode setter for location clients, with the mode first and the client second.
     */
    public abstract boolean setLocationClientPowerMode(TPOWERMODE power_mode, INAOLocationClient client);

    /**
     * Coverage clients use the same registration shape. The coverage state is also readable
     * through hasTriggeredEnterCoverage.
     */
    public abstract boolean registerCoverageClient(INAOCoverageClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * Removes a coverage client, identified by its object.
     */
    public abstract boolean unregisterCoverageClient(INAOCoverageClient client);

    /**
     * Power-mode setter for coverage clients.
     */
    public abstract boolean setCoverageClientPowerMode(TPOWERMODE power_mode, INAOCoverageClient client);

    /**
     * Tracking clients use the same (client, client_id, callback_listener) order.
     */
    public abstract boolean registerTrackingClient(INAOTrackingClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * Removes a tracking client, identified by its object.
     */
    public abstract boolean unregisterTrackingClient(INAOTrackingClient client);

    /**
     * Power-mode setter for tracking clients, with the mode first.
     */
    public abstract boolean setTrackingClientPowerMode(TPOWERMODE power_mode, INAOTrackingClient client);

    /**
     * Puts client_id before client, unlike every other register method here. Because the first two
     * parameter types differ (String and INAOBeaconConfClient), passing them in the usual order
     * fails to compile rather than misbehaving.
     */
    public abstract boolean registerBeaconConfSynchroClient(String client_id,  INAOBeaconConfClient client, ISensorRequestListener callback_listener);

    /**
     * Neither beacon-conf synchro clients nor internal clients have a power-mode setter in this
     * class; only register and unregister exist for them.
     */
    public abstract boolean unregisterBeaconConfSynchroClient(INAOBeaconConfClient client);

    /**
     * Internal clients follow the client-first registration order.
     */
    public abstract boolean registerInternalClient(INAOInternalClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * Removes an internal client, identified by its object.
     */
    public abstract boolean unregisterInternalClient(INAOInternalClient client);

    /**
     * Proximity clients register with the client-first order.
     */
    public abstract boolean registerProximityClient(INAOProximityClient client, String client_id, ISensorRequestListener callback_listener);

    /**
     * Removes a proximity client, identified by its object.
     */
    public abstract boolean unregisterProximityClient(INAOProximityClient client);

    /**
     * Named with a "Beacon" prefix that its register and unregister partners lack. Search for this
     * exact name when changing proximity power handling.
     */
    public abstract boolean setBeaconProximityClientPowerMode(TPOWERMODE power_mode, INAOProximityClient client);

    /**
     * Restart all services.
     */
    public abstract void resetServices();

    /**
     * Stop and destroy all services.
     */
    public abstract void stopAndDestroyServices();

    /**
     * Wake all services from a sleep state
     */
    public abstract void wakeServices();

    /**
     * Send all services to sleep for a given time
     *
     * @param milliseconds
     */
    public abstract void sleepServices(long milliseconds);

    /**
     * Retrieve the status of the client services.
     */
    public abstract String getClientServiceStatus();

    /**
     * Configure whether services shall be automatically started and stopped.
     */
    public abstract void setAutoStartStop(boolean auto_start_stop);

    /**
     * Selects the service by a String name rather than by a client interface type as the register
     * methods do. A misspelled name is not caught at compile time.
     */
    public abstract boolean hasServiceClients(String serviceName);


    /**
     * Upload the log directory.
     *
     * @param type     client type
     * @param log_name name of log
     * @param callback callback
     */
    public abstract void uploadNAOLogDirectory(String type, String log_name, ICallback callback);


    /**
     * Get the ID of the current site
     */
    public abstract String getCurrentSiteId();

    /**
     * Return list of geofence regions with alerts.
     */
    public abstract ArrayList<NAOGeofenceData> getRegionsWithAlerts();

    /**
     * return whether user has triggered enter site
     */
    public abstract boolean hasTriggeredEnterSite();

    /**
     * return whether user has triggered enter coverage
     */
    public abstract boolean hasTriggeredEnterCoverage();

    /**
     * return min time between syncs
     */
    public abstract int getMinTimeBetweenSyncs();

    /**
     * Returns all database version information as one String, which the caller must parse if it
     * needs individual values.
     */
    public abstract String getDatabaseVersions();

    /**
     * Synchronizes only the sites named in siteList. The outcome is reported through the
     * INAOSyncListener rather than a return value, since the method returns void.
     */
    public abstract void synchronizeDataForSites(String sdkVersion, INAOSyncListener listener, ArrayList<String> siteList);

    /**
     * Differs from synchronizeDataForSites by taking an is_testing flag instead of an explicit
     * site list.
     */
    public abstract void synchronizeMultiSitesData(String sdkVersion, INAOSyncListener listener, boolean is_testing);

    /**
     * Returns an IMeasureLogger object obtained from native code.
     */
    public abstract IMeasureLogger getMeasureLogger();

    /**
     * Takes no client argument, unlike the per-client power-mode setters, so it reports a single
     * manager-wide mode.
     */
    public abstract TPOWERMODE getPowerMode();

    /**
     * Has the simplest sync signature: an SDK version string and a listener, with no site filter.
     */
    public abstract void synchronizeData(String sdkVersion, INAOSyncListener listener);

    /**
     * Same parameters as synchronizeDataForSites. The name alone selects pdbs synchronization
     * rather than general data, so the two calls are easy to swap by mistake.
     */
    public abstract void synchronizePdbsForSites(String sdkVersion, INAOSyncListener listener, ArrayList<String> siteList);

    /**
     * Checks one beacon identifier string and returns a boolean from native code.
     */
    public abstract boolean isBeaconOnSite(String beaconId);

    /**
     * Set the instance ID.
     */
    public abstract void setInstanceID(String instance_id);

    /**
     * Read side of setInstanceID. The value comes back from native code each time, with no Java
     * copy held.
     */
    public abstract String getInstanceID();

    /**
     * Sends a single message string to the native log. It returns nothing, so the caller cannot
     * tell whether logging is allowed; query isLoggingAllowed for that.
     */
    public abstract void writeToLog(String message);

    /**
     * Get the last known location
     */
    public abstract LocationFix getLastKnownLocation();


    /**
     * Takes the interval as an int in milliseconds, while sleepServices takes a long. Values above
     * Integer.MAX_VALUE cannot be expressed here.
     */
    public abstract void setMainLoopSleepIntervalMs(int milliseconds);

    /**
     * Starts a replay from a file at an int time, with a float speed factor, and reports through
     * an ICallback rather than a return value.
     */
    public abstract void startReplay(String file, int time, float replay_speed, ICallback callback);

    /**
     * Counterpart to startReplay. isInReplay reports whether a replay is active.
     */
    public abstract void stopReplay();

    /**
     * Lets callers check the replay state before calling startReplay or stopReplay.
     */
    public abstract boolean isInReplay();

    /**
     * Distinct from stopAndDestroyServices and from CppProxy.destroy. Nothing in this class ties
     * stop() to releasing the native handle, so the object stays usable afterwards.
     */
    public abstract void stop();

    /**
     * Returns the root directory string from native code.
     */
    public abstract String getRootDir();

    /**
     * Builds a path for a file name through native code, so the Java side applies no separator or
     * existence checks.
     */
    public abstract String getAppFilePath(String fileName);

    /**
     * Returns a directory path for a given directory name, the directory counterpart of
     * getAppFilePath.
     */
    public abstract String getAppLocalDir(String dirName);


    /**
     * Upload the log info.
     *
     * @param uploadInfo info to upload
     */
    public abstract void uploadNAOLogInfo(String uploadInfo);

    /**
     * Set the debug callback.
     *
     * @param debugCallback
     */
    public abstract void setDebugCallback(IDebugCallback debugCallback);

    /**
     * Returns void and takes no arguments; the effect lies entirely in native code.
     */
    public abstract void stopServiceLog();

    /**
     * Returns a boolean from native code on each call.
     */
    public abstract boolean isEncryptionEnabled();

    /**
     * Reports whether logging is allowed. Callers of writeToLog or the upload methods can consult
     * it first.
     */
    public abstract boolean isLoggingAllowed();

    /**
     * Takes a TSENSORTYPE and an enable flag, so bypass is set per sensor type rather than per
     * client object.
     */
    public abstract void setSensorBypass(TSENSORTYPE client_type, boolean is_enabled);

    /**
     * Returns the same interface type as getPdbsManager. Both results are
     * IOSLocationRequestListener objects, and only the method name tells them apart.
     */
    public abstract IOSLocationRequestListener getGeofencingOSManager();

    /**
     * See getGeofencingOSManager: the result type is shared, so swapping the two calls still
     * compiles.
     */
    public abstract IOSLocationRequestListener getPdbsManager();

    /**
     * Takes an SDK version string and returns an ArrayList of CGeofencePolygon built by native
     * code.
     */
    public abstract ArrayList<CGeofencePolygon> getGeofencePolygons(String sdkVersion);

    /**
     * Returns the service state as a String.
     */
    public abstract String getServiceState();

    /**
     * Takes an int index; the valid range depends on native data not visible here.
     */
    public abstract NAOGeofenceData getGeofenceData(int index);


    /**
     * Create the GPS Geofence Manager
     * @param managedSensor        GPS geofencing manager
     * @param iosLocationRequester location requester
     */
    public abstract void createGPSGeofenceManager(IGPSGeofencingManager managedSensor,
                                                  IOSLocationRequester iosLocationRequester);


    /**
     * Returns an ISensorObserver obtained from native code.
     */
    public abstract ISensorObserver getSensorObserver();


    /**
     * Because this class is private and final, only code inside INAOServiceManager can name it,
     * and nothing can extend it. Its private constructor can also be reached through JNI from
     * native code.
     */
    private static final class CppProxy extends INAOServiceManager
    {
        /**
         * Opaque native handle fixed at construction. Every forwarding method passes it unchanged
         * as the first argument of its native counterpart.
         */
        private final long nativeRef;
        /**
         * Shared between destroy(), which may run on an application thread, and finalize(), which
         * runs on the finalizer thread. Atomicity makes the release happen once even if both race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Takes the handle value; the one check applied is that it is not zero.
         */
        private CppProxy(long nativeRef)
        {
            // Rejecting 0 means a CppProxy never holds a zero handle, so no native method here
            // receives 0 as its reference. Construction fails with a RuntimeException instead.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            // Assigned once; being final, the handle cannot be swapped later.
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object behind the handle. destroy() is its only caller shown.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Public, but not declared in INAOServiceManager. Code holding only the abstract type
         * cannot call it without naming CppProxy, which is private.
         */
        public void destroy()
        {
            // getAndSet(true) returns the previous value and sets the flag in one step. The first
            // caller sees false and goes on to release the handle; any later or racing caller sees
            // true. For example, with two concurrent calls, exactly one gets false.
            boolean destroyed = this.destroyed.getAndSet(true);
            // Calls nativeDestroy only when the previous flag value was false, so the handle is
            // released at most once however many times destroy() runs.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * The JVM calls finalize at most once per object, when garbage collection finds it
         * unreachable. This acts as a fallback release if destroy() was never called.
         */
        @Override
        protected void finalize() throws Throwable
        {
            // If destroy() already ran, the flag is true and this call does nothing, so an
            // explicit destroy followed by finalization never frees twice.
            destroy();
            // Chains to Object.finalize after the native release.
            super.finalize();
        }

        /**
         * Like every forwarding method below, it checks the flag and then calls its native twin
         * with nativeRef prepended to the original arguments.
         */
        @Override
        public void uploadNAOLogInfo(String uploadInfo)
        {
            // Assertions run only when the JVM has them enabled, for example with -ea. Otherwise
            // the call goes straight to the native method even after destroy().
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns nothing, so upload outcomes are not reported to the caller here.
            native_uploadNAOLogInfo(this.nativeRef, uploadInfo);
        }
        /**
         * Private native twin: same arguments as the public method, plus the handle as the first
         * parameter.
         */
        private native void native_uploadNAOLogInfo(long _nativeRef, String uploadInfo);

        @Override
        public void setRootURL(String rootURL)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the URL unchanged. No Java-side validation or storage happens here.
            native_setRootURL(this.nativeRef, rootURL);
        }
        private native void native_setRootURL(long _nativeRef, String rootURL);

        @Override
        public String getRootURL()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The result comes straight from native code; nothing is cached in this proxy.
            return native_getRootURL(this.nativeRef);
        }
        private native String native_getRootURL(long _nativeRef);

        @Override
        public void setMinTimeBetweenSyncs(int delay)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Passes the int delay through unchanged. getMinTimeBetweenSyncs reads it back through
            // a separate native call.
            native_setMinTimeBetweenSyncs(this.nativeRef, delay);
        }
        private native void native_setMinTimeBetweenSyncs(long _nativeRef, int delay);

        @Override
        public void start()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Starts the manager in native code. isRunning can be polled afterwards.
            native_start(this.nativeRef);
        }
        private native void native_start(long _nativeRef);

        @Override
        public boolean isRunning()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native boolean unchanged.
            return native_isRunning(this.nativeRef);
        }
        private native boolean native_isRunning(long _nativeRef);

        @Override
        public boolean registerGeofencingClient(INAOGeofencingClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native boolean unchanged, so true or false reflects the native
            // registration result directly.
            return native_registerGeofencingClient(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_registerGeofencingClient(long _nativeRef, INAOGeofencingClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterGeofencingClient(INAOGeofencingClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Only the client object crosses into native code; no id is sent.
            return native_unregisterGeofencingClient(this.nativeRef, client);
        }
        private native boolean native_unregisterGeofencingClient(long _nativeRef, INAOGeofencingClient client);

        @Override
        public boolean setGeofencingClientPowerMode(TPOWERMODE power_mode, INAOGeofencingClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Argument order to the native twin matches the public one: handle, then power_mode,
            // then client.
            return native_setGeofencingClientPowerMode(this.nativeRef, power_mode, client);
        }
        private native boolean native_setGeofencingClientPowerMode(long _nativeRef, TPOWERMODE power_mode, INAOGeofencingClient client);

        @Override
        public boolean registerBeaconReportingClient(INAOBeaconReportingClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Same forwarding pattern as registerGeofencingClient, with a beacon reporting client.
            return native_registerBeaconReportingClient(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_registerBeaconReportingClient(long _nativeRef, INAOBeaconReportingClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterBeaconReportingClient(INAOBeaconReportingClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the client object only.
            return native_unregisterBeaconReportingClient(this.nativeRef, client);
        }
        private native boolean native_unregisterBeaconReportingClient(long _nativeRef, INAOBeaconReportingClient client);

        @Override
        public boolean setBeaconReportingClientPowerMode(TPOWERMODE power_mode, INAOBeaconReportingClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Handle, then power mode, then client.
            return native_setBeaconReportingClientPowerMode(this.nativeRef, power_mode, client);
        }
        private native boolean native_setBeaconReportingClientPowerMode(long _nativeRef, TPOWERMODE power_mode, INAOBeaconReportingClient client);

        @Override
        public boolean registerAnalyticsClient(INAOAnalyticsClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the analytics client with its id and listener.
            return native_registerAnalyticsClient(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_registerAnalyticsClient(long _nativeRef, INAOAnalyticsClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterAnalyticsClient(INAOAnalyticsClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the client object only.
            return native_unregisterAnalyticsClient(this.nativeRef, client);
        }
        private native boolean native_unregisterAnalyticsClient(long _nativeRef, INAOAnalyticsClient client);

        @Override
        public boolean setAnalyticsClientPowerMode(TPOWERMODE power_mode, INAOAnalyticsClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Handle, then power mode, then client.
            return native_setAnalyticsClientPowerMode(this.nativeRef, power_mode, client);
        }
        private native boolean native_setAnalyticsClientPowerMode(long _nativeRef, TPOWERMODE power_mode, INAOAnalyticsClient client);

        @Override
        public boolean registerLocationClient(INAOLocationClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the location client, id and listener in the same order they arrive.
            return native_registerLocationClient(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_registerLocationClient(long _nativeRef, INAOLocationClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean restartLocationService(INAOLocationClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Sends the same three arguments as registerLocationClient, but to a separate native
            // method.
            return native_restartLocationService(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_restartLocationService(long _nativeRef, INAOLocationClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterLocationClient(INAOLocationClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the client object only.
            return native_unregisterLocationClient(this.nativeRef, client);
        }
        private native boolean native_unregisterLocationClient(long _nativeRef, INAOLocationClient client);

        @Override
        public boolean setLocationClientPowerMode(TPOWERMODE power_mode, INAOLocationClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Handle, then power mode, then client.
            return native_setLocationClientPowerMode(this.nativeRef, power_mode, client);
        }
        private native boolean native_setLocationClientPowerMode(long _nativeRef, TPOWERMODE power_mode, INAOLocationClient client);

        @Override
        public boolean registerCoverageClient(INAOCoverageClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the coverage client, id and listener.
            return native_registerCoverageClient(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_registerCoverageClient(long _nativeRef, INAOCoverageClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterCoverageClient(INAOCoverageClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the client object only.
            return native_unregisterCoverageClient(this.nativeRef, client);
        }
        private native boolean native_unregisterCoverageClient(long _nativeRef, INAOCoverageClient client);

        @Override
        public boolean setCoverageClientPowerMode(TPOWERMODE power_mode, INAOCoverageClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Handle, then power mode, then client.
            return native_setCoverageClientPowerMode(this.nativeRef, power_mode, client);
        }
        private native boolean native_setCoverageClientPowerMode(long _nativeRef, TPOWERMODE power_mode, INAOCoverageClient client);

        @Override
        public boolean registerTrackingClient(INAOTrackingClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the tracking client, id and listener.
            return native_registerTrackingClient(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_registerTrackingClient(long _nativeRef, INAOTrackingClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterTrackingClient(INAOTrackingClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the client object only.
            return native_unregisterTrackingClient(this.nativeRef, client);
        }
        private native boolean native_unregisterTrackingClient(long _nativeRef, INAOTrackingClient client);

        @Override
        public boolean setTrackingClientPowerMode(TPOWERMODE power_mode, INAOTrackingClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Handle, then power mode, then client.
            return native_setTrackingClientPowerMode(this.nativeRef, power_mode, client);
        }
        private native boolean native_setTrackingClientPowerMode(long _nativeRef, TPOWERMODE power_mode, INAOTrackingClient client);

        @Override
        public boolean registerBeaconConfSynchroClient(String client_id, INAOBeaconConfClient client, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Keeps the id-first order of the public method when calling the native twin: handle,
            // client_id, client, listener.
            return native_registerBeaconConfSynchroClient(this.nativeRef, client_id, client, callback_listener);
        }
        private native boolean native_registerBeaconConfSynchroClient(long _nativeRef, String client_id, INAOBeaconConfClient client, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterBeaconConfSynchroClient(INAOBeaconConfClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the beacon-conf client object only.
            return native_unregisterBeaconConfSynchroClient(this.nativeRef, client);
        }
        private native boolean native_unregisterBeaconConfSynchroClient(long _nativeRef, INAOBeaconConfClient client);

        @Override
        public boolean registerInternalClient(INAOInternalClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the internal client, id and listener.
            return native_registerInternalClient(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_registerInternalClient(long _nativeRef, INAOInternalClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterInternalClient(INAOInternalClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the client object only.
            return native_unregisterInternalClient(this.nativeRef, client);
        }
        private native boolean native_unregisterInternalClient(long _nativeRef, INAOInternalClient client);

        @Override
        public boolean registerProximityClient(INAOProximityClient client, String client_id, ISensorRequestListener callback_listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the proximity client, id and listener.
            return native_registerProximityClient(this.nativeRef, client, client_id, callback_listener);
        }
        private native boolean native_registerProximityClient(long _nativeRef, INAOProximityClient client, String client_id, ISensorRequestListener callback_listener);

        @Override
        public boolean unregisterProximityClient(INAOProximityClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the client object only.
            return native_unregisterProximityClient(this.nativeRef, client);
        }
        private native boolean native_unregisterProximityClient(long _nativeRef, INAOProximityClient client);

        @Override
        public boolean setBeaconProximityClientPowerMode(TPOWERMODE power_mode, INAOProximityClient client)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Handle, then power mode, then proximity client.
            return native_setBeaconProximityClientPowerMode(this.nativeRef, power_mode, client);
        }
        private native boolean native_setBeaconProximityClientPowerMode(long _nativeRef, TPOWERMODE power_mode, INAOProximityClient client);

        @Override
        public void resetServices()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Void native call; any restart happens entirely in native code.
            native_resetServices(this.nativeRef);
        }
        private native void native_resetServices(long _nativeRef);

        @Override
        public void stopAndDestroyServices()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Stops services in native code but leaves the destroyed flag unchanged, so this proxy
            // still accepts calls afterwards.
            native_stopAndDestroyServices(this.nativeRef);
        }
        private native void native_stopAndDestroyServices(long _nativeRef);

        @Override
        public void wakeServices()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Counterpart to sleepServices.
            native_wakeServices(this.nativeRef);
        }
        private native void native_wakeServices(long _nativeRef);

        @Override
        public void sleepServices(long milliseconds)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Passes the long millisecond value unchanged.
            native_sleepServices(this.nativeRef, milliseconds);
        }
        private native void native_sleepServices(long _nativeRef, long milliseconds);

        @Override
        public String getClientServiceStatus()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native status string unchanged.
            return native_getClientServiceStatus(this.nativeRef);
        }
        private native String native_getClientServiceStatus(long _nativeRef);

        @Override
        public void setAutoStartStop(boolean auto_start_stop)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the flag unchanged.
            native_setAutoStartStop(this.nativeRef, auto_start_stop);
        }
        private native void native_setAutoStartStop(long _nativeRef, boolean auto_start_stop);

        @Override
        public boolean hasServiceClients(String service_name)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The parameter is named service_name here and serviceName in the abstract
            // declaration. Java matches overrides by type, so the name difference has no effect.
            return native_hasServiceClients(this.nativeRef, service_name);
        }
        private native boolean native_hasServiceClients(long _nativeRef, String service_name);

        @Override
        public void uploadNAOLogDirectory(String type, String log_name, ICallback callback)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards type, log name and callback. Completion is reported through the callback.
            native_uploadNAOLogDirectory(this.nativeRef, type, log_name, callback);
        }
        private native void native_uploadNAOLogDirectory(long _nativeRef, String type, String log_name, ICallback callback);

        @Override
        public String getCurrentSiteId()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native site id string.
            return native_getCurrentSiteId(this.nativeRef);
        }
        private native String native_getCurrentSiteId(long _nativeRef);

        @Override
        public ArrayList<NAOGeofenceData> getRegionsWithAlerts()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native list object directly.
            return native_getRegionsWithAlerts(this.nativeRef);
        }
        private native ArrayList<NAOGeofenceData> native_getRegionsWithAlerts(long _nativeRef);

        @Override
        public boolean hasTriggeredEnterSite()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native boolean unchanged.
            return native_hasTriggeredEnterSite(this.nativeRef);
        }
        private native boolean native_hasTriggeredEnterSite(long _nativeRef);

        @Override
        public boolean hasTriggeredEnterCoverage()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native boolean unchanged.
            return native_hasTriggeredEnterCoverage(this.nativeRef);
        }
        private native boolean native_hasTriggeredEnterCoverage(long _nativeRef);

        @Override
        public int getMinTimeBetweenSyncs()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Read side of setMinTimeBetweenSyncs.
            return native_getMinTimeBetweenSyncs(this.nativeRef);
        }
        private native int native_getMinTimeBetweenSyncs(long _nativeRef);

        @Override
        public String getDatabaseVersions()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native version string unchanged.
            return native_getDatabaseVersions(this.nativeRef);
        }
        private native String native_getDatabaseVersions(long _nativeRef);

        @Override
        public void synchronizeDataForSites(String sdkVersion, INAOSyncListener listener, ArrayList<String> siteList)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the SDK version, listener and site list in that order.
            native_synchronizeDataForSites(this.nativeRef, sdkVersion, listener, siteList);
        }
        private native void native_synchronizeDataForSites(long _nativeRef, String sdkVersion, INAOSyncListener listener, ArrayList<String> siteList);

        @Override
        public void synchronizeMultiSitesData(String sdkVersion, INAOSyncListener listener, boolean is_testing)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the SDK version, listener and testing flag.
            native_synchronizeMultiSitesData(this.nativeRef, sdkVersion, listener, is_testing);
        }
        private native void native_synchronizeMultiSitesData(long _nativeRef, String sdkVersion, INAOSyncListener listener, boolean is_testing);

        @Override
        public IMeasureLogger getMeasureLogger()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the logger object from native code.
            return native_getMeasureLogger(this.nativeRef);
        }
        private native IMeasureLogger native_getMeasureLogger(long _nativeRef);

        @Override
        public TPOWERMODE getPowerMode()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native TPOWERMODE value.
            return native_getPowerMode(this.nativeRef);
        }
        private native TPOWERMODE native_getPowerMode(long _nativeRef);

        @Override
        public void synchronizeData(String sdkVersion, INAOSyncListener listener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the SDK version and listener.
            native_synchronizeData(this.nativeRef, sdkVersion, listener);
        }
        private native void native_synchronizeData(long _nativeRef, String sdkVersion, INAOSyncListener listener);

        @Override
        public void synchronizePdbsForSites(String sdkVersion, INAOSyncListener listener, ArrayList<String> siteList)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Same argument order as synchronizeDataForSites, but it calls its own native method.
            native_synchronizePdbsForSites(this.nativeRef, sdkVersion, listener, siteList);
        }
        private native void native_synchronizePdbsForSites(long _nativeRef, String sdkVersion, INAOSyncListener listener, ArrayList<String> siteList);

        @Override
        public boolean isBeaconOnSite(String identifier)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Named identifier here and beaconId in the abstract declaration; the override still
            // matches by type.
            return native_isBeaconOnSite(this.nativeRef, identifier);
        }
        private native boolean native_isBeaconOnSite(long _nativeRef, String identifier);

        @Override
        public void setInstanceID(String instance_id)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the id unchanged.
            native_setInstanceID(this.nativeRef, instance_id);
        }
        private native void native_setInstanceID(long _nativeRef, String instance_id);

        @Override
        public String getInstanceID()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Fetched from native code on each call.
            return native_getInstanceID(this.nativeRef);
        }
        private native String native_getInstanceID(long _nativeRef);

        @Override
        public void writeToLog(String message)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the message unchanged.
            native_writeToLog(this.nativeRef, message);
        }
        private native void native_writeToLog(long _nativeRef, String message);

        @Override
        public LocationFix getLastKnownLocation()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native LocationFix object.
            return native_getLastKnownLocation(this.nativeRef);
        }
        private native LocationFix native_getLastKnownLocation(long _nativeRef);

        @Override
        public void setMainLoopSleepIntervalMs(int milliseconds)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the int interval unchanged.
            native_setMainLoopSleepIntervalMs(this.nativeRef, milliseconds);
        }
        private native void native_setMainLoopSleepIntervalMs(long _nativeRef, int milliseconds);

        @Override
        public void startReplay(String file, int time, float replay_speed, ICallback callback)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards file, time, speed and callback in declaration order.
            native_startReplay(this.nativeRef, file, time, replay_speed, callback);
        }
        private native void native_startReplay(long _nativeRef, String file, int time, float replay_speed, ICallback callback);

        @Override
        public void stopReplay()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Ends replay in native code.
            native_stopReplay(this.nativeRef);
        }
        private native void native_stopReplay(long _nativeRef);

        @Override
        public boolean isInReplay()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native boolean unchanged.
            return native_isInReplay(this.nativeRef);
        }
        private native boolean native_isInReplay(long _nativeRef);

        @Override
        public void stop()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Leaves the destroyed flag untouched, so the handle stays live after this call.
            native_stop(this.nativeRef);
        }
        private native void native_stop(long _nativeRef);

        @Override
        public String getRootDir()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native path string.
            return native_getRootDir(this.nativeRef);
        }
        private native String native_getRootDir(long _nativeRef);

        @Override
        public String getAppFilePath(String fileName)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the file name and returns the native path.
            return native_getAppFilePath(this.nativeRef, fileName);
        }
        private native String native_getAppFilePath(long _nativeRef, String fileName);

        @Override
        public String getAppLocalDir(String dirName)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the directory name and returns the native path.
            return native_getAppLocalDir(this.nativeRef, dirName);
        }
        private native String native_getAppLocalDir(long _nativeRef, String dirName);

        @Override
        public void setDebugCallback(IDebugCallback debugCallback)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Hands the callback object to native code.
            native_setDebugCallback(this.nativeRef, debugCallback);
        }
        private native void native_setDebugCallback(long _nativeRef, IDebugCallback debugCallback);

        @Override
        public void stopServiceLog()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Void native call.
            native_stopServiceLog(this.nativeRef);
        }
        private native void native_stopServiceLog(long _nativeRef);

        @Override
        public boolean isEncryptionEnabled()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native boolean unchanged.
            return native_isEncryptionEnabled(this.nativeRef);
        }
        private native boolean native_isEncryptionEnabled(long _nativeRef);

        @Override
        public boolean isLoggingAllowed()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native boolean unchanged.
            return native_isLoggingAllowed(this.nativeRef);
        }
        private native boolean native_isLoggingAllowed(long _nativeRef);

        @Override
        public void setSensorBypass(TSENSORTYPE client_type, boolean is_enabled)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the sensor type and flag.
            native_setSensorBypass(this.nativeRef, client_type, is_enabled);
        }
        private native void native_setSensorBypass(long _nativeRef, TSENSORTYPE client_type, boolean is_enabled);

        @Override
        public IOSLocationRequestListener getGeofencingOSManager()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native listener object.
            return native_getGeofencingOSManager(this.nativeRef);
        }
        private native IOSLocationRequestListener native_getGeofencingOSManager(long _nativeRef);

        @Override
        public IOSLocationRequestListener getPdbsManager()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native listener object.
            return native_getPdbsManager(this.nativeRef);
        }
        private native IOSLocationRequestListener native_getPdbsManager(long _nativeRef);

        @Override
        public ArrayList<CGeofencePolygon> getGeofencePolygons(String sdkVersion)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the SDK version and returns the native list.
            return native_getGeofencePolygons(this.nativeRef, sdkVersion);
        }
        private native ArrayList<CGeofencePolygon> native_getGeofencePolygons(long _nativeRef, String sdkVersion);

        @Override
        public String getServiceState()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native state string.
            return native_getServiceState(this.nativeRef);
        }
        private native String native_getServiceState(long _nativeRef);

        @Override
        public NAOGeofenceData getGeofenceData(int identifier)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The parameter is named identifier here and index in the abstract declaration; the
            // int value is passed through unchanged.
            return native_getGeofenceData(this.nativeRef, identifier);
        }
        private native NAOGeofenceData native_getGeofenceData(long _nativeRef, int identifier);

        @Override
        public void createGPSGeofenceManager(IGPSGeofencingManager managedSensor, IOSLocationRequester iosLocationRequester)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards both objects to native code in the order given.
            native_createGPSGeofenceManager(this.nativeRef, managedSensor, iosLocationRequester);
        }
        private native void native_createGPSGeofenceManager(long _nativeRef, IGPSGeofencingManager managedSensor, IOSLocationRequester iosLocationRequester);

        @Override
        public ISensorObserver getSensorObserver()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native observer object.
            return native_getSensorObserver(this.nativeRef);
        }
        private native ISensorObserver native_getSensorObserver(long _nativeRef);
    }

}
