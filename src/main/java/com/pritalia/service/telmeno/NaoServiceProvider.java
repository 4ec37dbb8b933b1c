/*
 * Connects an indoor-positioning SDK's location, geofencing and beacon-proximity handles to the
 * app, passing their callbacks on to registered INaoServiceProvider listeners through one shared
 * singleton. init must run first: it stores the context, injects mDataManager, and builds and
 * synchronizes the three handles, which connect then starts and the disconnect methods stop.
 * Alerts, whether fired by the SDK or injected through sendAlert, pass through onFireNaoAlert,
 * which notifies every listener and then branches on the alert name. Artwork alerts may fetch the
 * center's smart-art list and post a notification, rate-limited by state kept in shared
 * preferences and in an in-memory list.
 */
package com.pritalia.service.telmeno;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.URApplication;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.telmeno.naosdk.api.external.NAOBeaconProximityHandle;
import com.telmeno.naosdk.api.external.NAOBeaconProximityListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofencingHandle;
import com.telmeno.naosdk.api.external.NAOGeofencingListener;
import com.telmeno.naosdk.api.external.NAOLocationHandle;
import com.telmeno.naosdk.api.external.NAOLocationListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TBEACONSTATE;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import com.telmeno.sample.PSNaoService;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.DateUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Artwork;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements all five SDK listener interfaces itself, and init passes this same object as the
 * callback to each handle, so every handle's events arrive here.
 */
@Instrumented
public class NaoServiceProvider implements NAOLocationListener, NAOGeofencingListener, NAOBeaconProximityListener, NAOSensorsListener, NAOSyncListener {

    private static final Logger LOGGER = Logger.getLogger(NaoServiceProvider.class);

    private static final String NOTIFICATION_CHANNEL_ID = "my_telmeno_service";

    /**
     * Alert names the SDK may fire; each constant also carries a string that only equals(String)
     * reads.
     */
    public enum Alert {

        ENTER_SITE("ENTER_SITE"),
        EXIT_SITE("EXIT_SITE"),
        ENTER_PARK("ENTER_PARK"),
        ENTER_ART("ENTER_ART"),
        STORE_GEOFENCE("stores");

        private String name;

        Alert(String name) {
            this.name = name;
        }


        /**
         * Tests whether test contains the enum constant name (name(), not the stored string) of
         * any constant; for example "MALL_ENTER_ART_4" matches ENTER_ART.
         */
        public static boolean contains(String test) {
            for (Alert c : Alert.values()) {
                if (test.contains(c.name())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Case-insensitive substring test against the stored string, so STORE_GEOFENCE matches any
         * text containing "stores", such as "north_STORES_2". It overloads rather than overrides
         * Object.equals.
         */
        public boolean equals(String comparable) {
            return comparable.toLowerCase().contains(name.toLowerCase());
        }

    }

    /**
     * Injected in init from the application component; retrievePieceOfArt skips the fetch while it
     * is null.
     */
    @Inject
    DataManager mDataManager;

    /**
     * Created eagerly when the class loads; all state below is shared by every caller of
     * getInstance.
     */
    private static NaoServiceProvider instance = new NaoServiceProvider();
    private List<INaoServiceProvider> naoServiceListeners = new ArrayList<>();
    /**
     * Alert names already pushed while the all-push preference is on; it lives in memory only, so
     * it empties when the process restarts.
     */
    private List<String> smartArtAlertList = new ArrayList<>();
    /**
     * Set by init and replaced by every connect call; used for preferences, notifications and
     * logging.
     */
    private Context mContext;
    private NAOLocationHandle mLocationHandle;
    private NAOGeofencingHandle mGeofencingHandle;
    private NAOBeaconProximityHandle mBeaconProximityHandle;
    /**
     * Holds only the most recent smart-art request; each retrievePieceOfArt overwrites it, so
     * disposing cancels that one request.
     */
    private Disposable disposable = null;

    /**
     * Last code reported through onError; it is never cleared, so each later status change logs it
     * again until another error replaces it.
     */
    private NAOERRORCODE mLastErrorCode;

    //region NAO Telmeno Wrapper Methods
    public static NaoServiceProvider getInstance() {
        // Single instance
        return instance;
    }

    /**
     * Duplicates are not filtered: a listener registered twice gets every callback twice.
     */
    public void registerServiceListener(INaoServiceProvider listener) {
        naoServiceListeners.add(listener);
    }

    public void unregisterServiceListener(INaoServiceProvider listener) {
        naoServiceListeners.remove(listener);
    }

    /**
     * The same token builds all three handles, each given PSNaoService as its service class and
     * this object as both listeners, and each is then asked to synchronize with this object as
     * sync listener.
     */
    public void init(Context context, String kLocationApiToken, String kMicroApiToken) {
        LOGGER.d("init with locationApiKey and microApiKey");
        mContext = context;
        ((URApplication) mContext.getApplicationContext()).getComponent().inject(this);
        mLocationHandle = new NAOLocationHandle(context, PSNaoService.class, kLocationApiToken, this, this);
        mGeofencingHandle = new NAOGeofencingHandle(context, PSNaoService.class, kLocationApiToken, this, this);
        mBeaconProximityHandle = new NAOBeaconProximityHandle(context, PSNaoService.class, kLocationApiToken, this, this);

        mLocationHandle.synchronizeData(this);
        mGeofencingHandle.synchronizeData(this);
        mBeaconProximityHandle.synchronizeData(this);
    }

    /**
     * Starts the three handles built by init without null checks, so init must have run first; the
     * context given here replaces the one init stored.
     */
    public void connect(Context context, String kLocationToken, String kMicroApiToken) {
        LOGGER.d("connect with locationApiKey and microApiKey");

        mContext = context;
        mLocationHandle.start();
        mGeofencingHandle.start();
        mBeaconProximityHandle.start();
    }

    /**
     * Stops only the location handle, leaving geofencing and beacon proximity running so alerts
     * keep arriving, and cancels any smart-art request still in flight. onFireNaoAlert calls it on
     * an EXIT_SITE alert.
     */
    public void disconnectNaoLocation() {
        LOGGER.d("Disconnect Nao Location");
        if (mLocationHandle != null) {
            mLocationHandle.stop();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The null checks let this run before init without throwing.
     */
    public void disconnectBothServices() {
        LOGGER.d("Disconnect Nao Location and Nao Micro");
        if (mLocationHandle != null) {
            mLocationHandle.stop();
        }
        if (mGeofencingHandle != null) {
            mGeofencingHandle.stop();
        }
        if (mBeaconProximityHandle != null) {
            mBeaconProximityHandle.stop();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void reconnect() {
        LOGGER.d("Connect Nao Location");
    }

    //endregion

    //region Power Requirements Methods
    public void setPowerRequirement(TPOWERMODE powerMode) {
        LOGGER.d("setPowerRequirement : " + powerMode);
        try {
            // Only the location handle is checked; init sets all three together. An exception from
            // any handle is logged and swallowed, leaving handles already switched in the new
            // mode.
            if (mLocationHandle != null) {
                mLocationHandle.setPowerMode(powerMode);
                mGeofencingHandle.setPowerMode(powerMode);
                mBeaconProximityHandle.setPowerMode(powerMode);

                LOGGER.papertrail(mContext, "Set power requirement "+powerMode, "Service");
            } else {
                LOGGER.e("Error set power requirement (" + powerMode + ") : naoLocationService null");
            }
        } catch (Exception e) {
            LOGGER.e("Error set power requirement (" + powerMode + ")", e);
        }
    }
    //endregion

    //region NaoService Listeners
    @Override
    public void onEnterSite(String s) {
    }

    @Override
    public void onExitSite(String s) {
    }

    @Override
    public void onError(NAOERRORCODE naoerrorcode, String s) {
        // Stored for onLocationStatusChanged, which logs it on the next status change.
        mLastErrorCode = naoerrorcode;
    }

    @Override
    public void onBeaconRange(int i, String s) {

    }

    @Override
    public void onProximityChange(TBEACONSTATE tbeaconstate, String s) {

    }

    @Override
    public void onSynchronizationSuccess() {

    }

    @Override
    public void onSynchronizationFailure(NAOERRORCODE naoerrorcode, String s) {

    }

    /**
     * Passes each location fix unchanged to every listener, in registration order.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (naoServiceListeners != null) {
            for (INaoServiceProvider listener : naoServiceListeners) {
                listener.onLocationChanged(location);
            }
        }
    }

    @Override
    public void onLocationStatusChanged(TNAOFIXSTATUS tnaofixstatus) {

        LOGGER.d("naoLocation onStatusChanged "+tnaofixstatus.name());
        // A fix becoming available raises all three handles to HIGH power; the other statuses are
        // only logged, and no mode is lowered here.
        if (tnaofixstatus == TNAOFIXSTATUS.NAO_FIX_AVAILABLE) {
            setPowerRequirement(TPOWERMODE.HIGH);
        } else if (tnaofixstatus == TNAOFIXSTATUS.NAO_TEMPORARY_UNAVAILABLE) {
            LOGGER.w("TEMPORARILY_UNAVAILABLE !");
        } else if (tnaofixstatus == TNAOFIXSTATUS.NAO_OUT_OF_SERVICE) {
            LOGGER.w("OUT_OF_SERVICE !");
        } else {
            LOGGER.w("unexpected Service status!");
        }

        // Listeners hear of the status after the power change has been requested.
        if (naoServiceListeners != null) {
            for (INaoServiceProvider listener : naoServiceListeners) {
                listener.onStatusChanged(tnaofixstatus);
            }
        }

        // May report an error from any earlier point, since the stored code is never reset.
        NAOERRORCODE errorCode = getLastErrorCode();

        if (errorCode == null) {
            LOGGER.d("no error occurred");
        } else {
            String errorMeaning = errorCode.name();

            if (errorMeaning != null) {
                LOGGER.e("error code: " + errorCode + " meaning " + errorMeaning);
            } else {
                LOGGER.e("error code: " + errorCode + " unknown meaning, check your client switch case statement.");
            }
        }

    }

    @Override
    public void onFireNaoAlert(NaoAlert naoAlert) {
        LOGGER.d("onFireNaoAlert name : " + naoAlert.getName());
        LOGGER.d("onFireNaoAlert content : " + naoAlert.getContent());


        // Every listener gets onAlertChanged for every alert, before and regardless of the branch
        // below.
        if (naoServiceListeners != null) {
            for (INaoServiceProvider listener : naoServiceListeners) {
                listener.onAlertChanged(naoAlert.getName());
            }
        }

        LOGGER.d("ON_FIRE_ALERT : " + naoAlert.getName());

        // Branches are tested in this order and the first match wins: ENTER_SITE, EXIT_SITE,
        // ENTER_ART. Anything else, such as "ENTER_PARK_1" or a store geofence, is passed whole to
        // listeners through onFireNaoAlert.
        if (naoAlert.getName().contains(Alert.ENTER_SITE.name())) {
            LOGGER.d("ENTER_SITE");
            reconnect();
        } else if (naoAlert.getName().contains(Alert.EXIT_SITE.name())) {
            LOGGER.d("EXIT_SITE");
            disconnectNaoLocation();
        } else if (naoAlert.getName().contains(Alert.ENTER_ART.name())) {
            LOGGER.d("ENTER_ART");
            // Smart art is fetched only when the remote app configuration enables the feature; the
            // full alert name becomes the key that artworks are matched against.
            if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasSmartart()) {
                retrievePieceOfArt(naoAlert.getName());
            }
        } else {
            LOGGER.d("ELSE!!");

            // Only alerts matching none of the branches above reach listeners a second time, as
            // the whole NaoAlert.
            if (naoServiceListeners != null) {
                for (INaoServiceProvider listener : naoServiceListeners) {
                    listener.onFireNaoAlert(naoAlert);
                }
            }
        }

    }

    @Override
    public void requiresBLEOn() {

    }

    @Override
    public void requiresWifiOn() {

    }

    @Override
    public void requiresCompassCalibration() {
        // A calibration request from the SDK becomes a prompt for each listener to display heading
        // calibration.
        if (naoServiceListeners != null) {
            for (INaoServiceProvider listener : naoServiceListeners) {
                listener.onDisplayHeadingCalibration();
            }
        }
    }

    @Override
    public void requiresLocationOn() {
        LOGGER.w("onLocOsOff : Loc OS sensor is off !!!");
    }

    private NAOERRORCODE getLastErrorCode() {
        return mLastErrorCode;
    }
    //endregion

    //region Methods to raise Nao Alerts and send notifications
    public void sendAlert(String alert) {
        // Feeds a locally built alert through the same path as SDK alerts, so
        // sendAlert("EXIT_SITE") notifies listeners and stops the location handle.
        onFireNaoAlert(new NaoAlert(0, alert, null, null, 0, 0));
    }

    /**
     * The gate is checked twice: before the network call, to skip needless requests, and again on
     * the main thread with the matched artwork's own alert name, so a push recorded while the
     * request was in flight still blocks this one. Artworks match by case-insensitive equality
     * with the alert name, the first match wins, and no match means no notification; request
     * errors are only logged.
     */
    private void retrievePieceOfArt(String alertTriggered) {
        if (canShowSmartArtNotification(alertTriggered) && mDataManager != null) {
            disposable = ProxyClient.INSTANCE.getApiEndpoint().getCenterSmartArt()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(smartArt -> {
                        Artwork thisArtwork = null;
                        for (Artwork artwork : smartArt.getData()) {
                            if (artwork.getAlertName().equalsIgnoreCase(alertTriggered)) {
                                thisArtwork = artwork;
                                break;
                            }
                        }
                        if (thisArtwork != null && canShowSmartArtNotification(thisArtwork.getAlertName())) {
                            showSmartArtNotification(thisArtwork);
                            LOGGER.papertrail(mContext, "---- PUSH SMARTART ("+thisArtwork.getAlertName()+") ----", "Service");
                        }
                    }, error -> {
                        LOGGER.papertrail(mContext, "NO PUSH SMARTART : problem retrieving art with alert : "+error.getMessage(), "SmartMap");
            });
        }
    }

    /**
     * The "smartArtAllPush" app preference picks the mode. When it is false or absent, a push is
     * refused if one was already sent today or if this alert name already has a stored timestamp,
     * so each alert pushes at most once ever and at most one alert per day. When it is true, only
     * the in-memory list is consulted. For example, with the preference off and "ENTER_ART_3"
     * pushed yesterday, "ENTER_ART_5" passes today, but "ENTER_ART_3" never passes again.
     */
    private boolean canShowSmartArtNotification(String alertName) {
        SharedPreferences smartArtPreferences = mContext.getSharedPreferences("smartArtPreferences", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences appPreferences = mContext.getSharedPreferences("appPreferences", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        if (!appPreferences.getBoolean("smartArtAllPush", false)) {
            if (DateUtils.isToday(smartArtPreferences.getLong("smartArtPushTimestamp", 0))) {
                LOGGER.papertrail(mContext, "NO PUSH SMARTART : another push already today, no show push for "+alertName, "Service");
                return false;
            }
            if (smartArtPreferences.contains(alertName)) {
                LOGGER.papertrail(mContext, "NO PUSH SMARTART : another push for this alert already, no push for "+alertName, "Service");
                return false;
            }
        } else {
            if (smartArtAlertList.contains(alertName)) {
                LOGGER.papertrail(mContext, "NO PUSH SMARTART : (Parcours d'art) another push for this alert already, no push for "+alertName, "Service");
                return false;
            }
        }
        return true;
    }

    private void showSmartArtNotification(Artwork artwork) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later show a notification only on an existing channel: the app's
        // positioning channel, as for its other location notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Geolocation", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The same text, formatted from the artwork's order and title, serves as the collapsed
        // text and as the expanded big-text body.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                        .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.icon))
                        .setSmallIcon(R.drawable.menu_ico_smartart_off)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentTitle(mContext.getString(R.string.pritalia_app_name))
                        .setContentText(mContext.getString(R.string.smartart_notification_content, artwork.getOrder(), artwork.getTitle()))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(mContext.getString(R.string.smartart_notification_content, artwork.getOrder(), artwork.getTitle()))
                                .setBigContentTitle(mContext.getString(R.string.pritalia_app_name)))
                        .setAutoCancel(true);
        Intent resultIntent = new Intent(mContext, ContainerActivity.class);
        SharedPreferences appPreferences = mContext.getSharedPreferences("appPreferences", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        // In all-push mode a tap reuses an existing ContainerActivity at the top of its stack
        // instead of starting a new task.
        if (appPreferences.getBoolean("smartArtAllPush", false)) {
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Builds a deep link such as "<scheme>://detail?target=smartArt&id=42", with the scheme
        // taken from a string resource, and sets it as the data of the ContainerActivity intent.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(mContext.getString(R.string.app_scheme));

        builder.authority("detail");
        builder.appendQueryParameter("target", "smartArt");
        builder.appendQueryParameter("id", artwork.getId());
        resultIntent.setData(builder.build());
        // Every smart-art tap shares request code 0, but intents whose data URIs differ still give
        // distinct pending intents; FLAG_IMMUTABLE meets the Android 12 rule that each pending
        // intent declare its mutability.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(resultPendingIntent);
        Notification notification = mBuilder.build();
        // DEFAULT_ALL adds the default sound, vibration and lights.
        notification.defaults = Notification.DEFAULT_ALL;
        // Because the notification id is fixed, a new smart-art push replaces any such
        // notification still shown.
        notificationManager.notify(R.id.smartart_notification, notification);
        // canShowSmartArtNotification reads both values written here: the shared timestamp
        // enforces the daily limit, and the per-alert key marks that alert as pushed. apply writes
        // them asynchronously.
        SharedPreferences smartArtPrefs = mContext.getSharedPreferences("smartArtPreferences", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);               smartArtPrefs.edit()
                .putLong("smartArtPushTimestamp", System.currentTimeMillis())
                .putLong(artwork.getAlertName(), System.currentTimeMillis())
                .apply();
        // The alert is added whenever the preference key exists, whatever its value; the list is
        // consulted only while the preference is true.
        if (appPreferences.contains("smartArtAllPush")) {
            smartArtAlertList.add(artwork.getAlertName());
        }
    }
    //endregion
}
