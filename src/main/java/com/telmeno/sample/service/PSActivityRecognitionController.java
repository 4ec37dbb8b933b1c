/*
 * Keeps a driving flag up to date from activity-recognition results. start builds a Google Play
 * services activity-recognition client and connects it when Play services is available, and it
 * also registers a receiver for two broadcasts whose actions end with the app scheme. Once
 * connected, updates are sent to ActivityRecognitionService through a pending intent. Broadcasts
 * that carry a mostProbableActivity extra feed detectActivitySession, which sets the flag that
 * isAutomotive reports. stop removes the updates and disconnects the client.
 */
package com.telmeno.sample.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.DetectedActivity;
import com.pritalia.BuildConfig;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.helper.Logger;
import com.pritalia.service.ActivityRecognitionService;

public class PSActivityRecognitionController implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	private static final Logger LOGGER = Logger.getLogger(PSActivityRecognitionController.class);
	private final Context context;

	/**
	 * Rebuilt on every start; it is null before the first start, which stop checks for.
	 */
	private GoogleApiClient client;
	/**
	 * Set in onConnected and reused by stop to remove the same update request.
	 */
	private PendingIntent pIntent;
	/**
	 * Written only by detectActivitySession; it starts false and keeps its value through other
	 * activity types.
	 */
	private boolean inDrivingSession = false;


	public PSActivityRecognitionController(Context context){
		// The application context is kept, so the controller does not hold a shorter-lived
		// context.
		this.context = context.getApplicationContext();
	}

	public void start(){
		LOGGER.d("OREO+ : PSActivityRecognitionController start");
		LOGGER.papertrail(context, "Activity recognition started", getClass().getSimpleName());
		client = new GoogleApiClient.Builder(context)
				.addApi(ActivityRecognition.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();

		// Without Play services the client is built but never connected, so no updates are
		// requested, yet the receiver is still registered.
		if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
			if (!client.isConnected()) {
				client.connect();
				LOGGER.papertrail(context, "Connect to activity recognition service", getClass().getSimpleName());
			}
		}

		EventReceiver eventReceiver = new EventReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.pritalia.service.ACTIVITY_RECOGNITION_DATA." + context.getString(R.string.app_scheme));
		intentFilter.addAction("com.pritalia.service.GEOLOCATION_SERVICE_DATA." + context.getString(R.string.app_scheme));
		// From API 33 (TIRAMISU) the receiver is registered as not exported, so broadcasts from
		// other apps are not delivered to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(eventReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(eventReceiver, intentFilter);
		}
	}
 
	public void stop(){
		LOGGER.d("OREO+ : PSActivityRecognitionController stop");
		LOGGER.papertrail(context, "Activity recognition stopped", getClass().getSimpleName());
		// Updates are removed only through a connected client; the broadcast receiver stays
		// registered.
		if (client != null && client.isConnected()) {
			ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(client, pIntent);
			client.disconnect();
		}
	}

	/**
	 * The emulation preference, or a debug build, forces driving mode. Otherwise the answer is the
	 * last state set by detectActivitySession.
	 */
	public boolean isAutomotive(){
		SharedPreferences preferences = context.getSharedPreferences("appPreferences", Context.MODE_MULTI_PROCESS);
		if (preferences.getBoolean("smartParkEmulation", false) ||
				BuildConfig.BUILD_TYPE.equals(Const.BuildType.DEV.toString())) {
			return true;
		}
		return inDrivingSession;
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		LOGGER.d("OREO+ : PSActivityRecognitionController onConnected");
		Intent intent = new Intent(context, ActivityRecognitionService.class);
		// FLAG_MUTABLE lets the sender add result extras to the intent, and FLAG_UPDATE_CURRENT
		// updates the pending intent already held under request code 0.
		pIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
		// An interval of 0 asks for updates as often as the platform delivers them.
		ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(client, 0, pIntent);

		LOGGER.papertrail(context, "PSController: Activity recognition service: connection success", getClass().getSimpleName());
	}

	@Override
	public void onConnectionSuspended(int i) {
		LOGGER.d("OREO+ : PSActivityRecognitionController onConnectionSuspended");
		LOGGER.papertrail(context, "PSController: Activity recognition service: connection suspended", getClass().getSimpleName());
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		LOGGER.d("OREO+ : PSActivityRecognitionController onConnectionFailed");
		LOGGER.e("PSController: Activity recognition service: connection failed");
		LOGGER.papertrail(context, "PSController: Activity recognition service: connection failed", getClass().getSimpleName());
	}

	private void detectActivitySession(int mostProbableActivity, int confidence) {

		LOGGER.d("OREO+ : PSActivityRecognitionController detectActivitySession : "+ mostProbableActivity+" "+confidence);
		// The thresholds differ: IN_VEHICLE needs confidence above 40 to enter driving, and
		// ON_FOOT needs above 20 to leave it. Any other activity, or a lower confidence, leaves
		// the flag as it was. For example, IN_VEHICLE at 40 does nothing, at 41 it sets true, and
		// ON_FOOT at 25 sets false.
		if (mostProbableActivity == DetectedActivity.IN_VEHICLE &&
				confidence > 40) {
			inDrivingSession = true;
			LOGGER.papertrail(context, "In Vehicle, confidence : " + confidence, getClass().getSimpleName());
		} else if (mostProbableActivity == DetectedActivity.ON_FOOT &&
				confidence > 20) {
			inDrivingSession = false;
			LOGGER.papertrail(context, "On Foot, confidence : " + confidence, getClass().getSimpleName());
		}

	}

	private class EventReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts without the activity extra are ignored. A missing confidence reads as 0,
			// which is below both thresholds, so it never changes the flag.
			if (intent.hasExtra("mostProbableActivity")){
				int activityType = intent.getIntExtra("mostProbableActivity", -1);
				int confidence = intent.getIntExtra("confidence", 0);
				detectActivitySession(activityType, confidence);

			}
		}

	}
}
