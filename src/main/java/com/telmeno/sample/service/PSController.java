/*
 * Runs the parking and mall presence feature as one shared controller. enable() syncs the location
 * SDK's data and, only if that succeeds, registers on-site wake-up. start() starts activity
 * recognition and PSService in geofencing mode. Service events then arrive through a local
 * broadcast receiver, which decides whether to show a parking push or look up offers, gated by
 * timestamps in "smartParkPreferences". A geofence event fetches centre offers in the background,
 * filters them by the event's store ids and shows at most one notification that passes the daily,
 * per-store, per-area and delay limits kept in "geofencePreferences".
 */
package com.telmeno.sample.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.URApplication;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOException;
import com.telmeno.naosdk.api.external.NAOLocationHandle;
import com.telmeno.naosdk.api.external.NAOServicesConfig;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;
import com.telmeno.sample.PSNaoService;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.Centre;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.SplashActivity;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.HoraireUtils;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersOperation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * One instance per process, reached through getInstance. hasEnterPark and disposable are shared
 * between the broadcast receiver and the public start, stop and onCarParked calls, so any of them
 * can reset what another set.
 */
@Instrumented
public class PSController {

    public static final String PARKING_PREFIX_ALERT = "enter_park";
    public static final String MALL_PREFIX_ALERT = "enter_mall";
    public static final String STORE_PREFIX_ALERT = "stores";

    private final static String TAG = "PSController";
    private static final Logger LOGGER = Logger.getLogger(PSController.class);

    private static PSController instance = null;

    /**
     * onCarParked only acts while this is true. start, stop and onExitBeaconArea all reset it to
     * false.
     */
    private boolean hasEnterPark = false;

    /**
     * Holds the subscription of the latest offer lookup. Each retrieveOfferFromStores call
     * replaces it, and stop() disposes it, which drops any pending geofence push.
     */
    private Disposable disposable = null;

    private PSActivityRecognitionController activityRecognitionInterface;
    private PSNotificationManager notificationManager;
    private Context mContext;
    private SharedPreferences smartParkPreferences;

    /**
     * Filled by the application's component in the constructor. It is null before that, so
     * sendAndroidIDToServer must not run earlier.
     */
    @Inject
    DataManager mDataManager;
	@Inject
	ServiceProxy mServiceProxy;

    /**
     * Only the first caller's context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized PSController getInstance(Context context) {
        LOGGER.d("OREO+ : PSController getInstance");
        if (instance == null) {
            Log.writeToLog(TAG, "Controller instance creation");
            instance = new PSController(context);
        }
        return instance;
    }

    /**
     * mContext must be set before registerToEvents, because the registration uses it. Injection
     * must finish before start() reaches sendAndroidIDToServer.
     */
    private PSController(Context context) {
        LOGGER.d("OREO+ : PSController constructor");
        activityRecognitionInterface = new PSActivityRecognitionController(context);
        notificationManager = new PSNotificationManager(context);
        mContext = context.getApplicationContext();
        registerToEvents();

        ((URApplication) mContext.getApplicationContext())
                .getComponent()
                .inject(this);

        smartParkPreferences = context.getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);
    }

    private void registerToEvents() {
        LOGGER.d("OREO+ : PSController registerToEvents");
        // Every event from the service comes through this single action. The receiver below tells
        // events apart by the extras the intent carries.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mEventReceiver, new IntentFilter("service_events"));
    }

    public void setApiKey(String apiKey) {
        // enable() reads this key back, so it must be set before enable() is called.
        PSSettings.setTelmenoKey(mContext, apiKey);
    }

    public void enable() {
        LOGGER.d("OREO+ : PSController enable");
        Log.writeToLog(TAG, "enable wake up");
        final String apiKey = PSSettings.getTelmenoKey(mContext);

        // An empty key stops here. No sync or wake-up registration is attempted.
        if (apiKey.isEmpty()) {
            Log.alwaysError(TAG, "cannot enable wake up: API key or service are not set");
            LOGGER.papertrail(mContext, "cannot enable wake up: API key or service are not set", "Service");
            return;
        }

        // The handle is tied to PSNaoService and exists only to run the data sync below.
        NAOLocationHandle naoLocationHandle = new NAOLocationHandle(mContext, PSNaoService.class, apiKey, null, null);

        naoLocationHandle.synchronizeData(new NAOSyncListener() {

            @Override public void onSynchronizationSuccess() {
                LOGGER.d("OREO+ : onSynchronizationSuccess");
                Log.writeToLog(TAG, "synchro success -> enable on-site wake-up");
                // Wake-up registration runs only after a successful sync. PSWakeUpNotifier is the
                // class passed in to receive wake-ups, and the lambda only logs the registration
                // status and message.
                NAOServicesConfig.enableOnSiteWakeUp(mContext, apiKey, PSWakeUpNotifier.class,
                        (status, message) -> {
                            LOGGER.d("OREO+ : enableOnSiteWakeUp");

                            if (status == TNAOWAKEUP_REGISTER_STATUS.REGISTERED) {
                                Log.writeToLog(TAG, "On-site wake up enabled");
                            } else {
                                Log.alwaysError(TAG, "On-site wakeup error: " + message);
                            }
                            LOGGER.papertrail(mContext, "On-site wake up", "Service");
                            LOGGER.papertrail(mContext, "status : " + status.name(), "Service");
                            LOGGER.papertrail(mContext, "message : " + message, "Service");
                        }
                );
            }

            // A failed sync just logs, so on-site wake-up stays unregistered until enable() is
            // called again.
            @Override public void onSynchronizationFailure(NAOERRORCODE errorCode, final String message) {
                Log.alwaysError(TAG, "synchro failed: cannot enable on-site wake-up");
                LOGGER.papertrail(mContext, "synchro failed: cannot enable on-site wake-up", "Service");
            }

        });
    }

    public void start() {
        LOGGER.d("OREO+ : PSController start");
        // Clears any leftover parking state before tracking begins again.
        hasEnterPark = false;
        activityRecognitionInterface.start();
        Intent service = new Intent(mContext, PSService.class);
        service.setAction("start_geofencing");
        // From Android O on, a background start must use startForegroundService, and the started
        // service then has to call startForeground within the system's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(service);
        } else {
            mContext.startService(service);
        }

        // Only when debug mode is on does this upload the SDK's log info. A failed upload is
        // logged and start() continues.
        if (ContainerActivity.hasTelmenoDebug()) {
            try {
                NAOServicesConfig.uploadNAOLogInfo("Test PSController Android");
            } catch (NAOException e) {
                e.printStackTrace();
                LOGGER.papertrail(mContext, e.getMessage());
            }
        }

        //Always send the android id to server at start or if has not been sent today
        sendAndroidIDToServer(true);
    }

    public void stop() {
        LOGGER.d("OREO+ : PSController stop");
        hasEnterPark = false;
        activityRecognitionInterface.stop();
        Intent service = new Intent(mContext, PSService.class);
        service.setAction("stop_tracking");
        // stopService stops PSService whatever the intent's action is.
        mContext.stopService(service);

        // Disposing cancels an offer lookup still in flight, so a late result cannot post a
        // notification after tracking stopped.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void onCarParked() {
        LOGGER.d("OREO+ : PSController onCarParked");
        Log.writeToLog(TAG, "onCarParked");
        // Acts only while hasEnterPark is true; otherwise the call is just logged.
        if (hasEnterPark) {
            if (activityRecognitionInterface != null) {
                activityRecognitionInterface.stop();
            }
            // Unlike stop(), this sends "stop_tracking" to the running service as a start command.
            // The service handles that action itself rather than being destroyed.
            Intent service = new Intent(mContext, PSService.class);
            service.setAction("stop_tracking");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(service);
            } else {
                mContext.startService(service);
            }
        } else {
            Log.writeToLog(TAG, "onCarParked ignored");
        }
    }

    public void onExitBeaconArea() {
        LOGGER.d("OREO+ : PSController onExitBeaconArea");
        // Only clears the flag. Activity recognition and the service keep running.
        hasEnterPark = false;
    }

    /**
     * The extras are checked one after another, not as alternatives. One intent carrying several
     * extras runs several branches, and stop() may be called more than once.
     */
    private BroadcastReceiver mEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LOGGER.d("OREO+ : PSController mEventReceiver onReceive");

            //user already receive a push notification in the day
            if (smartParkPreferences.contains("lastEnterMallTime") &&
                HoraireUtils.stillToday(smartParkPreferences.getLong("lastEnterMallTime", 0))) {
                LOGGER.papertrail(context, "noPushToday", "Service");
                stop();
                return;
            }
            if (intent.hasExtra("enter_parking")) {
                LOGGER.d("OREO+ : PSController mEventReceiver hasExtra(PSService.EVENT_ENTER_PARKING)");

                // The parking push is shown only if the last one was at least five hours ago by
                // HoraireUtils.wasXHoursAgo. A missing timestamp is read as 0.
                if(HoraireUtils.wasXHoursAgo(smartParkPreferences.getLong("lastEnterParkPushTime", 0), 5)) {
                    LOGGER.papertrail(context, "EnterPark", "Service");
                    hasEnterPark = true;
                    // Removing the enter-mall time lifts the daily block at the top of this
                    // method.
                    smartParkPreferences.edit().remove("lastEnterMallTime").apply();
                    notificationManager.notifyEnterParking(intent.getStringExtra("enter_parking"));
                    // The push time is saved after notifying, and the five-hour gate reads it.
                    smartParkPreferences.edit().putLong("lastEnterParkPushTime", System.currentTimeMillis()).apply();

                    stop();
                } else {
                    LOGGER.papertrail(context, "---- PUSH NOT SHOWN ----", "Service");
                }

            }
            if (intent.hasExtra("car_park_location")) {
                LOGGER.d("OREO+ : PSController mEventReceiver hasExtra(PSService.EVENT_CAR_PARKED_LOCATION)");

                // Skips the event when the last parking push is under five hours old and a parked
                // time already exists. Otherwise parkedTime is recorded and tracking stops.
                if(!HoraireUtils.wasXHoursAgo(smartParkPreferences.getLong("lastEnterParkPushTime", 0), 5)
                        && smartParkPreferences.contains("parkedTime")) {
                    LOGGER.papertrail(context, "---- PUSH NOT SHOWN ----", "Service");
                } else {
                LOGGER.papertrail(context, "Car Located", "Service");
                Location location = intent.getParcelableExtra("car_park_location");

                    smartParkPreferences.edit().putLong("parkedTime", System.currentTimeMillis()).apply();
                stop();
                }
            }

            if(intent.hasExtra("enter_mall")) {
                LOGGER.d("OREO+ : PSController mEventReceiver hasExtra(PSService.EVENT_ENTER_MALL)");
                LOGGER.papertrail(context, "EnterMall received", "Service");
                // Recording this time makes the check at the top drop every later event until the
                // day changes.
                smartParkPreferences.edit().putLong("lastEnterMallTime", System.currentTimeMillis()).apply();
                stop();

            }

            // Both extras are required. Gson maps the content by field name, so
            // {"stores":[{"id":"12"},{"id":"40"}]} gives storeIds ["12","40"].
            if(intent.hasExtra("enter_geofence_content")
                    && intent.hasExtra("enter_geofence_name")) {
                LOGGER.d("OREO+ : PSController mEventReceiver hasExtra(PSService.EVENT_ENTER_GEOFENCE_CONTENT)");
                LOGGER.papertrail(context, "EnterGeofence received", "Service");
                Gson gson = new Gson();
                String gsonName = intent.getStringExtra("enter_geofence_name");
                String gsonContent = intent.getStringExtra("enter_geofence_content");
                List<JsonStore> stores = gson.fromJson(gsonContent, JsonStores.class).getJsonStores();
                List<String> storeIds = new ArrayList<>();
                // With an empty or null store list no offer request is made.
                if (Utils.isNotEmptyList(stores)) {
                    for (JsonStore store : stores) {
                        storeIds.add(store.getId());
                    }
                    LOGGER.d("Geofence in-mall push : go to retrieveOfferFromStores");
                    retrieveOfferFromStores(gsonName, storeIds);
                }
            }
        }
    };

    /**
     * Fetches all centre offers on the io scheduler and handles the result on the main thread. It
     * keeps the offers whose store id is in storesIds and tries them in shuffled order until one
     * passes canShowGeofenceNotification, so one event shows at most one notification. Errors are
     * only logged.
     */
    private void retrieveOfferFromStores(String geofenceName, List<String> storesIds) {
		disposable = ProxyClient.INSTANCE.getApiEndpoint().getCenterOffers(null, null, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
				.subscribe(res -> {
                    //Offers list for the given designated brands
                    List<CenterOffer> offersToReturn = new ArrayList<>();

                    for (CenterOffersOperation operation : res.getData().getItems()) {
                        // Null operations and operations with null item lists are skipped and add
                        // no offers.
                        if (operation != null && operation.getItems() != null) {
                            for (CenterOffer offer : operation.getItems()) {
                                if (storesIds.contains(offer.getStore().getId())) {
                                    offersToReturn.add(offer);
                                }
                            }
                        }
                    }

                    LOGGER.d("Geofence in-mall push : retrieveOfferFromStores next");
                    if (Utils.isNotEmptyList(offersToReturn)) {
                        boolean pushSent = false;
                        int position = 0;
                        //Collections.shuffle used to shuffle the different offers list in order to have have different offers each time
                        Collections.shuffle(offersToReturn);
                        // The do-while is entered only for a non-empty list. For example, with
                        // three offers where the first two are rejected, the third is shown and
                        // position ends at 3. Each check can change stored state even when it
                        // returns false.
                        do {
							if (canShowGeofenceNotification(geofenceName, offersToReturn.get(position).getStore().getId())) {
                                showGeofenceNotification(geofenceName, offersToReturn.get(position));
                                pushSent = true;
                            }
                            position++;
                        } while (!pushSent && position < offersToReturn.size());
                    }

		 		}, throwable -> LOGGER.papertrail(mContext,"NO PUSH GEOFENCE : problem retrieving stores : "+throwable.getMessage(), "SmartMap"));


    }

    /**
     * Applies the checks in a fixed order: daily cap, day change, same store, same area, then
     * minimum delay. Some branches write to storage or call stop() before returning.
     */
    private boolean canShowGeofenceNotification(String geofenceName, String storeId) {
        SharedPreferences geofencePreferences = mContext.getSharedPreferences("geofencePreferences", Context.MODE_MULTI_PROCESS);
		int MAX_PUSH_NOTIFICATIONS;
		int DELAY_BETWEEN_D_PN; //DELAY_BETWEEN_DIFFERENT_PUSH_NOTIFICATIONS
		// The limits come from remote config only when a centre and the Telmeno config are both
		// present. Otherwise the defaults are 3 pushes per day and 10 minutes between pushes.
		if((Centre.getInstance() != null)&&(ProxyClient.INSTANCE.getAppConfiguration()!=null)&&(ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno()!=null)) {
			MAX_PUSH_NOTIFICATIONS = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno().getGeofencePushMax();
			DELAY_BETWEEN_D_PN = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno().getGeofencePushDelay();
		}
		else{
			MAX_PUSH_NOTIFICATIONS = 3;
			DELAY_BETWEEN_D_PN = 10;
		}
		LOGGER.d("Geofence in-mall push : in canShowGeofenceNotification method");
        if (DateUtils.isToday(geofencePreferences.getLong("geofencePushTimestamp", 0))) {
            LOGGER.d("Geofence in-mall push : today");
            LOGGER.d("Geofence in-mall push : GEOFENCE_PUSH_COUNTER is equal to "+geofencePreferences.getInt("geofencePushCounter", 0));
            // Reaching the cap stops tracking as well as refusing the push. With the default of 3,
            // the fourth candidate on the same day ends here.
            if (geofencePreferences.getInt("geofencePushCounter", 0) == MAX_PUSH_NOTIFICATIONS) {

                LOGGER.d("Geofence in-mall push : GEOFENCE_PUSH_COUNTER is equal to MAX_PUSH_NOTIFICATIONS");
                stop();
                return false;
            }
        } else {
            LOGGER.d("Geofence in-mall push : not today so remove counter");
            // On a new day all geofence bookkeeping is cleared: the counter, the timestamp, the
            // per-store keys and the area markers.
            geofencePreferences.edit().clear().apply();
        }
        // Store ids are stored as keys in the same file, so a store that was already pushed today
        // is refused.
        if (geofencePreferences.contains(storeId)) {
            LOGGER.d("Geofence in-mall push : store with offer already pushed");
            return false;
        }
        // Each area allows two pushes a day. The first sets "?counter=1", the second check adds
        // "?counter=2", and a third is refused.
        if (geofencePreferences.getStringSet("geofencePushAreas", new HashSet<>()).contains(geofenceName +"?counter=1")) {
            LOGGER.d("Geofence in-mall push : area with offer already pushed once");
            if (geofencePreferences.getStringSet("geofencePushAreas", new HashSet<>()).contains(geofenceName +"?counter=2")) {
                LOGGER.d("Geofence in-mall push : area with offer already pushed twice");
                return false;
            }
            else{
                LOGGER.d("Geofence in-mall push : area with offer already pushed -> save the 2nd push");
                Set<String> areas = geofencePreferences.getStringSet("geofencePushAreas", new HashSet<>());
                // This marker is written before the delay check below, so it stays set even when
                // that check then returns false.
                areas.add(geofenceName+"?counter=2");
                geofencePreferences.edit().putStringSet("geofencePushAreas", areas).apply();
            }
        }
        // A zero timestamp means no push yet today. For example, with a 10-minute delay and the
        // last push at 12:00, 12:07 is refused and 12:11 passes.
        if (geofencePreferences.getLong("geofencePushTimestamp", 0) != 0 &&
                geofencePreferences.getLong("geofencePushTimestamp", 0) > (System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(DELAY_BETWEEN_D_PN))) {
			LOGGER.d("Geofence in-mall push : last push notification < "+DELAY_BETWEEN_D_PN+" min");
            return false;
        }
        LOGGER.d("Geofence in-mall push : WE SEND THE PUSH NOTIFICATION");
        return true;
    }

    /**
     * Builds and posts the offer notification, then writes the bookkeeping that
     * canShowGeofenceNotification reads.
     */
    private void showGeofenceNotification(String geofenceName, CenterOffer offer) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "my_telmeno_service");
        builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon));
        builder.setSmallIcon(R.drawable.menu_ico_boutiques_off);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(mContext.getString(R.string.pritalia_app_name));
        // The content line is the title, the sticker, then the teaser with its HTML converted to
        // plain text. The big-text style repeats it so the full text shows when expanded.
        builder.setContentText(offer.getTitle() + " : " + offer.getSticker() + " " + Utils.fromHtml(offer.getTeaser()).toString());
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(offer.getTitle() + " : " + offer.getSticker() + " " + Utils.fromHtml(offer.getTeaser()).toString())
                .setBigContentTitle(mContext.getString(R.string.pritalia_app_name)));
        builder.setAutoCancel(true);

        Intent openApp = new Intent(mContext, SplashActivity.class);
        openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openApp.putExtra("openGeofenceFromNotification", offer.getStore().getGenericName());
        Uri.Builder builderUri = new Uri.Builder();
        builderUri.scheme(mContext.getString(R.string.app_scheme));
        builderUri.authority("detail");
        builderUri.appendQueryParameter("target", "offer");
        builderUri.appendQueryParameter("id", offer.getId());
        openApp.setData(builderUri.build());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each new push
        // replaces the previous one's extras and data.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        Notification notification;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not reset its importance, so
            // repeated calls are harmless.
            NotificationChannel notificationChannel = new NotificationChannel("my_telmeno_service", "Geolocation", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            builder.setChannelId("my_telmeno_service");
            notification = builder.build();
        } else {
            notification = builder.build();
            // Before Android O there are no channels, so DEFAULT_ALL asks for the default sound,
            // vibration and lights.
            notification.defaults = Notification.DEFAULT_ALL;
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // A fixed notification id means a new geofence push replaces any earlier one still on
            // screen.
            manager.notify(R.id.geofence_notification, notification);
        }

        Analytics.getInstance(mContext).geofencePushSent(offer.getStore().getGenericName());

        SharedPreferences geofencePreferences = mContext.getSharedPreferences("geofencePreferences", Context.MODE_MULTI_PROCESS);
        // The area gets its "?counter=1" marker here, once the push has actually been posted.
        Set<String> areas = geofencePreferences.getStringSet("geofencePushAreas", new HashSet<>());
        areas.add(geofenceName+"?counter=1");
        // Increments the counter, stamps the time and records the store id with the time. For
        // example, a counter of 2 becomes 3, which equals the default cap, so the next check stops
        // tracking.
        geofencePreferences.edit().putBoolean("geofencePushOpened", false)
                .putInt("geofencePushCounter", geofencePreferences.getInt("geofencePushCounter", 0)+1)
                .putLong("geofencePushTimestamp", System.currentTimeMillis())
                .putLong(offer.getStore().getId(), System.currentTimeMillis())
                .putStringSet("geofencePushAreas", areas).apply();

        LOGGER.d("Geofence in-mall push : in showGeofenceNotification method");
        LOGGER.d("Geofence in-mall push : counter is equal to "+geofencePreferences.getInt("geofencePushCounter", 0));

    }

    /**
     * Target type for Gson. The field name "stores" is the JSON key it reads.
     */
    private class JsonStores {

        public JsonStores(List<JsonStore> stores) {
            this.stores = stores;
        }

        private List<JsonStore> stores;

        List<JsonStore> getJsonStores() {
            return stores;
        }

    }

    /**
     * Only "id" is read from each store object in the JSON.
     */
    private class JsonStore {
        private String id;

        public JsonStore(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Sends the device id at most once per calendar day for each key, "insideAIDSentAt" or
     * "AIDSentAt". The timestamp is written right after sendAID is called, whatever that call's
     * result, and the id fetched here is only logged.
     */
    public void sendAndroidIDToServer(boolean inside) {
        String key = "AIDSentAt";
        if (inside) {
            key = "insideAIDSentAt";
        }

        SharedPreferences preferences = mContext.getSharedPreferences("positionPreferences", Context.MODE_PRIVATE);
        if (!preferences.contains(key) || !DateUtils.isToday(preferences.getLong(key, 0))) {

            String androidID = WebserviceUrlBuilder.getDeviceId();
            mServiceProxy.sendAID(inside);
            LOGGER.d("AID sent : "+androidID+" with param inside = "+inside);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, System.currentTimeMillis());
            editor.apply();
        }
    }
}
