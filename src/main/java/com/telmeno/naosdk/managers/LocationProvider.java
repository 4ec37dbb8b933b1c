/*
 * Connects the positioning engine to an app's NAOLocationListener. createInternalClient supplies
 * the inner LocationClient, whose status, fix, site enter/exit and error callbacks are each posted
 * to the main thread and forwarded to myExternalListener when it is set. toLocation turns each
 * LocationFix into an android Location: it codes indoor, on-graph or outdoor as vertical accuracy,
 * removes a 1000 offset from horizontal accuracy, wraps the heading into 0 to 360 and adds extras.
 * Start, stop, restart and power mode go to the service manager with internalClient, and external
 * locations go to the current NAO context's location sensor.
 */
package com.telmeno.naosdk.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.telmeno.client.adapter.AdapterBase;
import com.telmeno.client.adapter.LocationAdapter;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOLocationClient;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.LoggerNaoLocationListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOLocationListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.naosdk.api.external.TPOWERMODE;

public class LocationProvider extends INAOServiceProvider<NAOLocationListener, INAOLocationClient> {

    /**
     * Set on the first fix so that the first-location log line is written once per provider
     * instance; stop and restart here do not reset it.
     */
    private boolean firstLocationReceived = false;
    // Number of fixes received with a horizontal accuracy above 1000
    private int limitedAccuracyCount = 0;
    private LoggerNaoLocationListener loggerListener;

    public LocationProvider(Context context, Class<?> service, @NonNull String apiKey,
                            @NonNull NAOLocationListener clientlistener, @NonNull NAOSensorsListener sensorsListener) {
        super(context, service, apiKey, clientlistener, sensorsListener);
    }

    public AdapterBase createAdapter() {
        // The adapter is built around the same internalClient that startInternal registers.
        return new LocationAdapter(internalClient, myContext);
    }

    @Override
    protected INAOLocationClient createInternalClient(){
        // The qualified creation binds the inner client to this provider, so its callbacks can
        // read myExternalListener and call toLocation.
        return this.new LocationClient();
    }

    /**
     * Location client for the location provider
     */
    private class LocationClient extends INAOLocationClient {
        @Override
        public void onStatusChanged(final TNAOFIXSTATUS status) {
            postToMainThread(new Runnable() {
                
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onLocationStatusChanged(status);
                    }
                }
            });
        }

        @Override
        @SuppressLint("NewApi")
        public void onNewLocation(final LocationFix locationFix) {
        	
            // Only the first fix is logged, with its raw X, Y and Z before conversion.
            if(!firstLocationReceived) {
                firstLocationReceived = true;
                Log.writeToLog(LocationClient.class.getName(), "First location received : " + locationFix.getX() + ", " + locationFix.getY() + ", " + locationFix.getZ());
            }

            // Conversion runs on the calling thread before posting, so the accuracy counter is
            // updated there and only the finished Location crosses to the main thread.
            final Location location = toLocation(locationFix);

            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onLocationChanged(location);
                    }
                }
            });

        }

        @Override
        public void onEnterSite(final String siteId) {
            postToMainThread(new  Runnable() {

                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onEnterSite(siteId);
                    }
                }
            });
        }

        @Override
        public void onExitSite(final String siteId) {
            postToMainThread(new  Runnable() {

                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onExitSite(siteId);
                    }
                    
                }
            });
        }
        
        @Override
        public void onError(final NAOERRORCODE errorCode, final String errorMessage) {
            // Written to the log immediately, even when no external listener is set to receive the
            // posted error.
            Log.writeToLog(LocationClient.class.getName(), "onError code=" + errorCode + " msg=" + errorMessage);
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onError(errorCode, errorMessage);
                    }
                }
            });

        }
    }

    /**
     * Notify the service of a new location
     * @param location
     */
    @Override
    protected void applyExternalLocation(@NonNull Location location) {
        try {
    	// Nothing happens when there is no NAO context, and any exception from the sensor chain is
    	// printed rather than thrown to the caller.
    	if(NaoServiceManager.getService().getNaoContext() != null){
            NaoServiceManager.getService().getNaoContext().getSensorsManager().locationSensor.onLocationChanged(location);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    @Override
    protected void applyPowerMode(@NonNull TPOWERMODE powerMode){
        getServiceManager().setLocationClientPowerMode(powerMode, internalClient);
    }

    @Override
    protected boolean startInternal(){
        return getServiceManager().registerLocationClient(internalClient, myApiKey, myISensorRequestListener);

    }


    private Location toLocation(LocationFix locationFix) {
        // Every converted fix carries the provider name "NAOSDK".
        final Location location = new Location("NAOSDK");
        location.setTime(locationFix.getTime());

        // The realtime stamp is taken at conversion time, not from the fix.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            // setElapsedRealtimeNanos requires API 17
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }

        // X maps to longitude, Y to latitude and Z to altitude.
        location.setLongitude(locationFix.getX());
        location.setLatitude(locationFix.getY());
        location.setAltitude(locationFix.getZ());
        // The value is a place code, not metres: 0 indoor, -500 on graph, -1000 outdoor; indoor is
        // tested first, so a fix both indoor and on graph gets 0.
        float verticalDesAcc = -1000F;
        if (locationFix.getIsIndoor()) {
            // Indoor
            verticalDesAcc = 0F;
        } else if (locationFix.getIsOnGraph()) {
            // On graph
            verticalDesAcc = -500F;
        } else {
            // Outdoor
            verticalDesAcc = -1000F;
            // Outdoor fixes drop the altitude set above, so hasAltitude() reports false for them.
            location.removeAltitude();

        }
        double hrzAcc = locationFix.getHrzAccuracy();
        // Zero or negative accuracy leaves the Location with no accuracy set.
        if (hrzAcc > 0) {
            if (hrzAcc > 1000) {
                // For example 1012.5 becomes 12.5 and counts toward limitedAccuracyCount; the
                // equality test means the notice fires only on the tenth such fix.
                hrzAcc = (float) (hrzAcc - 1000);

                // save the number of times that the OS is calling us with 1K + accuracy.
                this.limitedAccuracyCount ++;

                if (loggerListener != null && limitedAccuracyCount == 10) {
                    loggerListener.deviceHasLimitedAccuracy();
                }
            }

            location.setAccuracy((float) hrzAcc);
        }

        // Normalize heading to range 0->360 (positive)
        float bearing = (float) locationFix.getHeading();
        // Examples: -90 gives 270, -450 gives 270, 450 gives 90 and -360 gives 0; headings at or
        // beyond 720 or below -720 leave no bearing set.
        if (bearing >= 0f && bearing < 360f) {
            location.setBearing(bearing);
        } else if (bearing <0f && bearing >= -360f) {
            location.setBearing(360f + bearing);
        } else if (bearing <-360f && bearing >= -720f){
            location.setBearing(720f + bearing);
        } else if (bearing <720f && bearing >= 360f){
            location.setBearing(bearing - 360f);
        }

        Bundle bundle = new Bundle();
        // This extra holds the raw heading before wrapping, so -90 is stored as -90 while the
        // bearing is 270.
        bundle.putFloat("heading_accuracy", bearing);

        location.setExtras(bundle);

        // Below API 26 the place code is available only through the vertical_accuracy extra.
        if(android.os.Build.VERSION.SDK_INT >= 26){
            location.setVerticalAccuracyMeters(verticalDesAcc);
        }

        bundle.putFloat("vertical_accuracy", verticalDesAcc);
        // The site code is the engine's current site, or an empty string when there is no NAO
        // context.
        bundle.putString("site_code", getSiteCode());

        // The final extras hold heading_accuracy, vertical_accuracy and site_code.
        location.setExtras(bundle);

        return location;
    }

    public String getSiteCode(){
        if(NaoServiceManager.getService().getNaoContext() != null){
            return NaoServiceManager.getService().getNaoContext().naoEngine.getCurrentSiteId();
        }else
        {
            return "";
        }
    }

    public Location getLastKnownLocation() {

        if(NaoServiceManager.getService().getNaoContext() != null){

        	LocationFix locationfix = NaoServiceManager.getService().getNaoContext().naoEngine.getLastKnownLocation();
        	
        	// A fix whose flags are all false and whose values are all zero counts as no location,
        	// so null is returned as for a missing fix or context.
        	if(locationfix != null && (locationfix.getIsIndoor() || locationfix.getIsOnGraph() || locationfix.getX() != 0 || locationfix.getY() != 0
        	   || locationfix.getZ() != 0 || locationfix.getTime() !=0 || locationfix.getHeading() != 0 || locationfix.getHrzAccuracy() != 0)){
        		
        		return toLocation(locationfix);
        		
        	}
        	
        }
        
        return null;
    }
    
    public String getDatabaseVersions() {
	
        if(NaoServiceManager.getService().getNaoContext() != null){
	        	
                return NaoServiceManager.getService().getNaoContext().naoEngine.getDatabaseVersions();
            
        }
        
		// Returned when no NAO context exists.
		return "Unknown";
	}

    @Override
    public void stopInternal() {
        getServiceManager().unregisterLocationClient(internalClient);
    }

    @Override
    public boolean restartService(){
        return getServiceManager().restartLocationService(internalClient, myApiKey, myISensorRequestListener);
    }

}
