package com.telmeno.naosdk.managers;

import android.content.ContextWrapper;

import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.INAOServiceManager;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.LoggerNaoLocationListener;
import com.telmeno.naosdk.controllers.FusedLocationRequester;
import com.telmeno.naosdk.controllers.GeofencingController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The positioning engine and the Java parts it works with (sensors, OS geofences, fused location).
 * The engine is one object seen as service manager, engine and component holder.
 */
public class NaoContext {

    public final INAOServiceManager serviceManager;
    public final INAOServiceManager naoEngine;
    public final INAOServiceManager components;
    private final NaoSensorsManager sensorsManager;

    public NaoContext(ContextWrapper context) {
        sensorsManager = new NaoSensorsManager(context);
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback keeps
        // the same .nao folder name under the internal files dir.
        File rootDir = context.getExternalFilesDir(".nao");
        if (rootDir == null) {
            rootDir = new File(context.getFilesDir(), ".nao");
        }
        // The folder must exist before the engine gets its path. mkdirs also returns false when
        // the folder already exists, so its result is not checked.
        rootDir.mkdirs();
        serviceManager = NaoEngineStandIn.create(sensorsManager, rootDir.getAbsolutePath());
        // All three fields refer to the same engine object, so any of them may be used.
        naoEngine = serviceManager;
        components = serviceManager;
        // This is set up once per NaoContext, right after the engine exists and before anything
        // can register with it.
        serviceManager.createGPSGeofenceManager(new GeofencingController(context), new FusedLocationRequester(context));
    }

    public NaoSensorsManager getSensorsManager() {
        return sensorsManager;
    }

    /**
     * Beacon and Wi-Fi counts and logger events of the sensors go to listener.
     */
    public void registerLoggerListener(LoggerNaoLocationListener listener) {
        sensorsManager.setLocationListener(listener);
    }

    /**
     * OS geofences of the sites of apiKey, from the data synchronised under naoRootDir.
     */
    public static ArrayList<GeofenceOS> getGeofenceGPS(String naoRootDir, String apiKey, LocationFix fix) {
        // The engine takes apiKey before naoRootDir, the reverse of this method's order.
        return INAOServiceManager.getGeofenceGPS(apiKey, naoRootDir, fix);
    }

    /**
     * OS geofences around the beacon databases of apiKey near fix.
     */
    public static ArrayList<GeofenceOS> getPdbsMetaCircle(String naoRootDir, String apiKey, LocationFix fix) {
        // The argument order is swapped here as well.
        return INAOServiceManager.getPdbsMetaCircle(apiKey, naoRootDir, fix);
    }

    /**
     * Beacon UUIDs (32 hex digits) of the sites of apiKey.
     */
    public static List<String> getUuidList(String naoRootDir, String apiKey) {
        // The argument order is swapped here too.
        return INAOServiceManager.getUuidList(apiKey, naoRootDir);
    }
}
