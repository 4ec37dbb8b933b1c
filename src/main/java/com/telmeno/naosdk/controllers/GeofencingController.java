/*
 * Registers circular geofences with Google Play services for three region sets keyed by provider
 * name: ordinary GPS regions, the "sites_metacircle" region, and one PDB region. Regions come from
 * NaoContext using files under the app's ".nao" external directory, sometimes only after a fused
 * location fix. They then pass through registerGeofences, resetRegisteredGeofences,
 * addGeofencesForProvider and registerWithClient. The ids registered for each provider are saved
 * in preferences under the provider name and used to remove those geofences before new ones are
 * added. Status changes go to the optional NAOWakeUpRegistrationListener, mostly only for
 * "geofences_provider".
 */
package com.telmeno.naosdk.controllers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.NaoContextChecker;
import com.telmeno.helpers.PermissionHelper;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.models.GeofenceTransitionReceiver;
import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.IGPSGeofencingManager;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOWakeUpRegistrationListener;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;
import com.telmeno.naosdk.managers.NaoContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeofencingController extends IGPSGeofencingManager {

    private final String tag = GeofencingController.class.getSimpleName();
    private GeofencingClient geofencingClient;
    /**
     * In-memory regions for both "geofences_provider" and "metacircle_provider";
     * buildGeofencingRequest splits them by the "sites_metacircle" id.
     */
    private ArrayList<Geofence> geofences;
    /**
     * Single region for "pdb_provider", replaced on each PDB load; null until the first one.
     */
    private Geofence pdbGeofence;
    private Context context;
    /**
     * Optional; notifyStatus skips the call while it is null.
     */
    NAOWakeUpRegistrationListener listener;

    public GeofencingController(Context context) {
        // Keeps the application context, so no Activity context is held by the controller.
        this.context = context.getApplicationContext();
        geofences = new ArrayList<>();
        pdbGeofence = null;
        geofencingClient = LocationServices.getGeofencingClient(context);
    }

    private PendingIntent buildPendingIntent() {
        Intent intent = new Intent(context, GeofenceTransitionReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives one shared PendingIntent for every
        // provider, delivered to GeofenceTransitionReceiver; FLAG_MUTABLE lets location services
        // add the transition data to the intent.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private GeofencingRequest buildGeofencingRequest(String provider) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        if (provider.equals("geofences_provider")) {
            // A device already inside a region gets an enter at once; the metacircle request keeps
            // the builder default instead.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            for (Geofence geofence: geofences) {
                if (!geofence.getRequestId().equals("sites_metacircle")) {
                    builder.addGeofence(geofence);
                }
            }
        } else if (provider.equals("metacircle_provider")) {
            for (Geofence geofence: geofences) {
                if (geofence.getRequestId().equals("sites_metacircle")) {
                    builder.addGeofence(geofence);
                }
            }
        }else if (provider.equals("pdb_provider")) {
            // Precondition: pdbGeofence is non-null, which registerWithClient checks before
            // building.
            builder.addGeofence(pdbGeofence);}
        return builder.build();
    }

    private void notifyStatus(TNAOWAKEUP_REGISTER_STATUS status, String info) {
        if (listener != null) {
            listener.onStatusChanged(status, info);
        }
    }

    /**
     * Loads PDB regions only when the ".nao" directory exists and the "pdbs_size_overload" flag
     * stored for this bpid is true; otherwise it does nothing and reports nothing. The regions are
     * picked after one fused fix, which NaoContext.getPdbsMetaCircle receives, and go to
     * registerGeofences as "pdb_provider".
     */
    @SuppressLint("MissingPermission")
    private void loadPdbGeofences(String bpid) {
        Log.restricted(tag, "getAndMonitorGeofencePdbListFromKey");
        List<GeofenceOS> pdbList = new ArrayList<>();
        if (bpid!=null && bpid.length() > 2) {
            try {
                if(context.getExternalFilesDir(".nao") != null
                        && PrefHelper.get(context, "pdbs_size_overload", bpid, false)){
                    FusedLocationRequester locationRequester = new FusedLocationRequester(context);
                    locationRequester.requestLocation(new IOSLocationRequestListener() {
                        @Override
                        public void onLocationResponse(LocationFix locationFixArg, String bpidArg) {
                            pdbList.addAll(NaoContext.getPdbsMetaCircle(context.getExternalFilesDir(".nao")
                                    .getAbsolutePath(), bpid, locationFixArg));
                            registerGeofences(pdbList, "pdb_provider");
                        }
                    });
                }
            } catch (UnsatisfiedLinkError e) {
                // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own clause;
                // the Exception clause below would not catch it.
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
                Log.alwaysWarn(GeofencingController.class.getName(), "UnsatisfiedLinkError getGeofenceGPS");
            } catch (Exception e) {
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
                Log.alwaysWarn(GeofencingController.class.getName(), e.toString());
            }
        }
    }

    /**
     * Appends without checking for an existing id; resetRegisteredGeofences clears the list first
     * only for "geofences_provider".
     */
    private void addGeofence(String id, double lat, double lon, float radius) {
        if ("sites_metacircle".equals(id)){
            // Keep the metacircle position in preferences
            PrefHelper.put(context, "android_geofence_metacircle", lat + "," + lon + "," + radius);
            // The metacircle fires only on exit; -1 is Geofence.NEVER_EXPIRE, so the region stays
            // until removed.
            geofences.add(new Geofence.Builder().setRequestId(id)
                    .setCircularRegion(lat, lon, radius)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setExpirationDuration(-1).build());
        }else{
            // Other regions report both enter and exit.
            geofences.add(new Geofence.Builder().setRequestId(id)
                    .setCircularRegion(lat, lon, radius)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_ENTER)
                    .setExpirationDuration(-1).build());
        }

    }

    private void addGeofencesForProvider(List<GeofenceOS> geofences, String provider) {
        if (provider.equals("pdb_provider")) {
            // Only the last entry becomes the PDB region, so PDB regions [A, B] register only B;
            // the list must be non-empty, which registerGeofences ensures before getting here.
            GeofenceOS lastGeofence = geofences.get(geofences.size()-1);
            setPdbGeofence(lastGeofence.getName(),
                    lastGeofence.getLat(),
                    lastGeofence.getLon(),
                    lastGeofence.getRadius());
        } else {
            // Each entry goes to the field list, not to the parameter of the same name.
            for (GeofenceOS geofenceOS : geofences) {
                addGeofence(geofenceOS.getName(),
                        geofenceOS.getLat(),
                        geofenceOS.getLon(),
                        geofenceOS.getRadius());
            }
        }
    }

    /**
     * Loads GPS regions for a bpid longer than two characters. With the per-bpid
     * "geofences_number_overload" flag false, NaoContext.getGeofenceGPS is called at once with a
     * LocationFix of zeros. With the flag true, the call waits for one fused fix and passes that
     * fix instead. A missing ".nao" directory is reported as REGISTER_ERROR.
     */
    @SuppressLint("MissingPermission")
    private void loadGpsGeofences(String bpid) {
        Log.restricted(tag, "getAndMonitorGeofencesListFromKey");
        List<GeofenceOS> locations = new ArrayList<>();
        if (bpid!=null && bpid.length() > 2) {
            try {
                if(context.getExternalFilesDir(".nao") != null){
                    final boolean geofencesNumberOverload = PrefHelper.get(context, "geofences_number_overload", bpid, false);
                    if (!geofencesNumberOverload) {
                        java.lang.String jsonPath =context.getExternalFilesDir(".nao").getAbsolutePath();
                        locations.addAll(NaoContext.getGeofenceGPS(jsonPath, bpid, new LocationFix(0, 0.0, 0.0, 0, 0.0, 0.0, false, false)));
                        registerGeofences(locations, "geofences_provider");
                    } else {
                        // If fine-location permission is missing, requestLocation returns without
                        // calling back, so nothing is registered and no status is sent.
                        FusedLocationRequester locationRequester = new FusedLocationRequester(context);
                        locationRequester.requestLocation(new IOSLocationRequestListener() {
                            @Override
                            public void onLocationResponse(LocationFix locationFixArg, String bpidArg) {
                                locations.addAll(NaoContext.getGeofenceGPS(context.getExternalFilesDir(".nao")
                                        .getAbsolutePath(), bpid, locationFixArg));
                                registerGeofences(locations, "geofences_provider");
                            }
                        });
                    }
                }else{
                    notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, "No GPS geofences to add found, app.json might be missing");
                    Log.alwaysWarn(this.getClass().getName(), "No GPS geofences to add found, app.json might be missing");
                }

            } catch (UnsatisfiedLinkError e) {
                // Both failure clauses report REGISTER_ERROR with the error text.
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
                Log.alwaysWarn(GeofencingController.class.getName(), "UnsatisfiedLinkError getGeofenceGPS");
            } catch (Exception e) {
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
                Log.alwaysWarn(GeofencingController.class.getName(), e.toString());
            }
        }
    }

    /**
     * Replaces any earlier PDB region (exit only, never expiring) and stores its "lat,lon,radius"
     * under "android_pdb_metacircle"; nothing is registered until registerWithClient runs.
     */
    private void setPdbGeofence(String id, double lat, double lon, float radius) {
        PrefHelper.put(context, "android_pdb_metacircle", lat + "," + lon + "," + radius);
        pdbGeofence = new Geofence.Builder()
                .setRequestId(id)
                .setCircularRegion(lat, lon, radius)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .setExpirationDuration(-1)
                .build();
    }

    /**
     * @param locations list of gps geofences to register
     */
    private void registerGeofences(List<GeofenceOS> locations, String provider) {
        // An empty list is reported as an error only for "geofences_provider"; other providers
        // just log, and nothing registered before is removed.
        if (locations.isEmpty()) {
            if (provider.equals("geofences_provider")) {
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, "No GPS Geofences to register ...");
            }
            Log.restricted(GeofencingController.class.getName(), "No GPS Geofences to register ...");
            return;
        }
        resetRegisteredGeofences(locations, provider);
    }

    /**
     * @param locations list of geofences to register, or null to only remove the registered ones
     */
    private void resetRegisteredGeofences(final List<GeofenceOS> locations, final String provider) {
        Log.restricted(GeofencingController.class.getSimpleName(), "resetRegisteredGeofences >> " + provider + "-> size: " + (locations == null ? 0 : locations.size()));
        // No ids saved under the provider key means nothing is registered for it, so the new
        // regions are added directly, with no remove call. A null list, as from
        // unregisterGeofences, makes this path a no-op apart from clearing the GPS list.
        if (PrefHelper.get(context,provider,"").isEmpty()) {
            if (provider.equals("geofences_provider")) {
                geofences.clear();
            }
            if (locations != null) {
                addGeofencesForProvider(locations, provider);
                registerWithClient(provider);
            }
            return;
        }
        // Saved ids are comma-joined: "A,B,sites_metacircle" becomes [A, B, sites_metacircle].
        final List<String> ids = Arrays.asList(PrefHelper.get(context,provider,"").split(","));
        // New regions are added only after removal succeeds. If removal fails, the saved ids stay
        // and the new list is dropped.
        geofencingClient.removeGeofences(ids)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        PrefHelper.put(context,provider,"");
                        String message = "Geofences removed for: " + provider;
                        // GPS ids are saved with the metacircle id included, so removing them also
                        // removes the metacircle; the message then reads "Geofences removed for:
                        // geofences_provider, metacircle_provider".
                        if (ids.contains("sites_metacircle")) {
                            message = message + ", metacircle_provider";
                        }
                        if (provider.equals("geofences_provider")) {
                            geofences.clear();
                            // UNREGISTERED is reported only for a pure removal, not when the
                            // removal comes before a new registration.
                            if (locations == null || locations.isEmpty())
                                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.UNREGISTERED, message);
                        }
                        if (locations != null) {
                            addGeofencesForProvider(locations, provider);
                            registerWithClient(provider);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Likewise, UNREGISTER_ERROR is reported only when the call was a pure
                        // removal of GPS regions.
                        if (provider.equals("geofences_provider") && (locations == null || locations.isEmpty()))
                            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.UNREGISTER_ERROR, "Removing geofencesGPS failed !");
                        Log.alwaysError(getClass().getName(), "Removing geofencesGPS failed !");
                    }
                });
    }


    /**
     * Checks run in order: fine-location permission, the service declaration in the manifest, then
     * a non-empty region set for the provider. The first failure returns before anything reaches
     * the client. The PDB check only logs, while the others also report REGISTER_ERROR.
     */
    @SuppressLint("MissingPermission")
    private void registerWithClient(final String provider) {
        if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.alwaysWarn(GeofencingController.class.getName(), "Geofencing registration needs ACCESS_FINE_LOCATION permission ");
            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, "Geofencing registration needs ACCESS_FINE_LOCATION permission ");
            return;
        }
        if (!isGeofencingServiceDeclared()) {
            Log.alwaysWarn(GeofencingController.class.getName(), "AndroidGeofencingService must be declared in the application Manifest.xml");
            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, "AndroidGeofencingService must be declared in the application Manifest.xml");
            return;
        }
        if (provider.equals("pdb_provider") && pdbGeofence == null) {
            Log.alwaysWarn(GeofencingController.class.getName(), "No PDB Geofences to register ...");
            return;
        }
        if (provider.equals("geofences_provider") && geofences.isEmpty()) {
            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, "No GPS Geofences to register ...");
            Log.alwaysWarn(GeofencingController.class.getName(), "No GPS Geofences to register ...");
            return;
        }
        /* create new geofences */
        geofencingClient.addGeofences(buildGeofencingRequest(provider), buildPendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Ids are saved only once the client accepts them; the key was empty on
                        // entry, so a failed add leaves it empty and the next reset skips removal.
                        saveRegisteredIds(provider);
                        String message = provider + " registered!";
                        if (provider.equals("geofences_provider")) {
                            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTERED, message);
                        }
                        Log.writeToLog(getClass().getName(), message);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        String message = provider + " registering failed: " + e.getMessage();
                        if (provider.equals("geofences_provider")) {
                            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, message);
                        }
                        Log.alwaysError(getClass().getName(), message);
                    }
                });
        // The metacircle goes in a second request when the "geofences_number_overload" flag stored
        // for the current "[logger]logs_app_key" value is true. It is sent right after the first
        // request without waiting for its result, and its outcome is only logged.
        final boolean geofencesNumberOverload = PrefHelper.get(context, "geofences_number_overload", PrefHelper.get(context, "[logger]logs_app_key", null), false);
        if (geofencesNumberOverload && provider.equals("geofences_provider")) {
            geofencingClient.addGeofences(buildGeofencingRequest("metacircle_provider"), buildPendingIntent())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.writeToLog(getClass().getName(), "metacircle_provider registered!");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            String message = "Registering metacircle failed: " + e.getMessage();
                            Log.alwaysError(getClass().getName(), message);
                        }
                    });
        }
    }

    /**
     * Saves last registered geofence location ids in preferences
     */
    private void saveRegisteredIds(String provider) {
        if (provider.equals("pdb_provider")) {
            // Relies on pdbGeofence being non-null, as checked in registerWithClient.
            PrefHelper.put(context,provider,pdbGeofence.getRequestId());
        } else {
            String str = "";
            for (Geofence item: geofences){
                str+= item.getRequestId() +",";
            }
            // Joins every in-memory id, the metacircle included, then drops the trailing comma: A
            // and B give "A,B," then "A,B". An empty list would pass -1 to substring;
            // registerWithClient returns earlier for an empty GPS list.
            str = str.substring(0, str.length() - 1);
            PrefHelper.put(context,provider,str);
        }
        Log.restricted(tag, "registering geofences: " + PrefHelper.get(context,provider,""));
    }


    /**
     * Reloads the GPS region list with the stored app key and a LocationFix of zeros. It returns
     * the timeout of the first region whose name matches locId ignoring case, or -1 when the
     * directory is missing, no name matches or loading throws.
     */
    public int getGeofenceTimeout(String locId) {
        if (context.getExternalFilesDir(".nao") != null) {
            try {
                java.lang.String jsonPath = context.getExternalFilesDir(".nao").getAbsolutePath();
                String bpid = PrefHelper.get(context, "[logger]logs_app_key", null);
                List<GeofenceOS> gfenceList = NaoContext.getGeofenceGPS(jsonPath, bpid, new LocationFix(0, 0.0, 0.0, 0, 0.0, 0.0, false, false));
                for (GeofenceOS g : gfenceList) {
                    if (g.getName().equalsIgnoreCase(locId)) {
                        return g.getLocationTimeout();
                    }
                }
            } catch (Exception e) {
                Log.alwaysWarn(GeofencingController.class.getName(), e.toString());
            }
        }
        return -1;
    }

    /**
     * A removal only: resetRegisteredGeofences gets a null list, so nothing is added back.
     */
    public void unregisterGeofences() {
        resetRegisteredGeofences(null, "geofences_provider");
    }

    public void setListener(NAOWakeUpRegistrationListener listener) {
        this.listener = listener;
    }

    public boolean isGeofencingServiceDeclared() {
        return NaoContextChecker.isServiceDeclared(context, "com.telmeno.naosdk.controllers.AndroidGeofencingService");
    }

    /**
     * Reads the saved ids rather than the in-memory list, so it reflects registrations made before
     * a process restart.
     */
    public boolean hasGpsGeofences(){
        return !PrefHelper.get(context, "geofences_provider","").isEmpty();
    }
    /**
     * Both monitor methods ignore a null bpid or one of two characters or fewer, the same guard
     * the loaders repeat.
     */
    public void monitorPdbGeofences(java.lang.String bpid) {
        if (bpid!=null && bpid.length() > 2) {
            loadPdbGeofences(bpid);
        }
    }

    public boolean hasPdbGeofences(){
        return !PrefHelper.get(context, "pdb_provider","").isEmpty();
    }
    public void monitorGpsGeofences(java.lang.String bpid) {
        if (bpid!=null && bpid.length() > 2) {
            loadGpsGeofences(bpid);
        }
    }

    /**
     * Registers a caller-supplied list directly, skipping the NaoContext loading; provider picks
     * which region set it replaces.
     */
    @Override
    public void registerGPSGeofences(java.util.ArrayList<com.telmeno.naosdk.api.GeofenceOS> geofences, String provider) {
        registerGeofences(geofences, provider);
    }
}
