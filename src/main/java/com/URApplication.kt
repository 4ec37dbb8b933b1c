package com

import android.app.Application
import android.app.NotificationChannel
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.multidex.MultiDex
import com.google.android.gms.common.GoogleApiAvailability
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.pritalia.R
import com.pritalia.helper.Logger
import com.pritalia.helper.UBSharedPreferencesHelper
import com.pritalia.ui.utils.LocaleUtils
import com.prinedor.proxyclient.ProxyClient
import java.util.Objects
import javax.inject.Inject

class URApplication : Application() {

    lateinit var component: com.pritalia.injection.component.ApplicationComponent

    @Inject
    lateinit var mDataManager: com.pritalia.datas.DataManager


    companion object {

        private val LOGGER = Logger.getLogger(URApplication::class.java)

        /**
         * The singleton instance of the Application instance
         */
        var instance: URApplication? = null
            private set

        /**
         * Static accessor to [URApplication] instance.
         * To be used instead of [android.content.Context.getApplicationContext]
         *
         * @param context the context from which [URApplication] instance has to be returned
         * @return the singleton instance, it is supposed to be the same as [android.content.Context.getApplicationContext]
         */
        fun get(context: Context): URApplication = context.applicationContext as URApplication
    }

    override fun onCreate() {
        super.onCreate()

        // The Dagger component must be built and injected before anything reads mDataManager.
        // Injecting later would leave the lateinit field unset and make the reset calls below
        // throw.
        component = com.pritalia.injection.component.DaggerApplicationComponent.builder().applicationModule(com.pritalia.injection.module.ApplicationModule(this)).build()
        component.inject(this)
        // instance is only assigned after injection, so code that reads it never sees an
        // application whose fields are not yet set.
        instance = this

        // These flags go back to their defaults on every process start, so the smart map and park
        // interstitials are treated as not yet shown for each new process.
        mDataManager.resetSmartMapInterstitialDisplayed()
        mDataManager.resetSmartMapLaunched()
        mDataManager.resetSmartParkInterstitialDisplayed()
        mDataManager.resetSmartParkLaunched()
        // reset app Configuration values
        ProxyClient.appConfiguration = mDataManager.getLocalConfig()
    }

    fun initNotificationsSDK() {
        // A missing configuration or salesforce section skips notification setup without logging
        // anything.
        val salesforceConfig = ProxyClient.appConfiguration?.salesforce ?: return
        if (salesforceConfig.appId != null) {
            LOGGER.d("Initiate SalesForce: ${salesforceConfig.appId}, ${salesforceConfig.appId}, ${salesforceConfig.fcmSenderId}")
            initSalesForce()
        } else {
            LOGGER.e("Cannot initiate SalesForce because the config ")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun attachBaseContext(base: Context) {
        // The locale has to be applied to the base context before it is attached, so resources
        // resolved later use the chosen language. MultiDex.install runs after attaching because it
        // needs this application's context.
        super.attachBaseContext(LocaleUtils.setLocale(base))
        MultiDex.install(this)
    }

    private fun initSalesForce() {
        val channelId = "salesforce_channel"
        // Notification channels exist only from Android O onward. The same channelId is returned
        // by the SDK's channel provider below, so every pushed notification is posted to this
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    channelId,
                    "Salesforce Notifications",
                    android.app.NotificationManager.IMPORTANCE_DEFAULT)
            (Objects.requireNonNull(getSystemService(Context.NOTIFICATION_SERVICE)) as android.app.NotificationManager).createNotificationChannel(channel)
        }
        // Any exception from SDK setup, including the !! dereferences of the configuration, is
        // caught and logged, so a failed init never crashes application start.
        try {
            MarketingCloudSdk.init(this,
                    MarketingCloudConfig.builder()
                            .setApplicationId(ProxyClient.appConfiguration!!.salesforce.appId)
                            .setAccessToken(ProxyClient.appConfiguration!!.salesforce.accessToken)
                            .setSenderId(ProxyClient.appConfiguration!!.salesforce.fcmSenderId)
                            .setAnalyticsEnabled(true)
                            .setPiAnalyticsEnabled(true)
                            .setNotificationCustomizationOptions(
                                    NotificationCustomizationOptions.create(R.drawable.icon, null, NotificationManager.NotificationChannelIdProvider { _, _ ->
                                        channelId
                                    }
                                    ))
                            .setGeofencingEnabled(true)
                            .setProximityEnabled(true)
                            .build(this)
            ) { status ->
                if (status.isUsable) {
                    // A degraded but usable start only reports location errors to the user,
                    // through a Play Services notification. Messaging permission errors are just
                    // logged.
                    if (status.status() == InitializationStatus.Status.COMPLETED_WITH_DEGRADED_FUNCTIONALITY) {
                        if (status.locationsError()) {
                            GoogleApiAvailability.getInstance().showErrorNotification(this@URApplication, status.playServicesStatus())
                        } else if (status.messagingPermissionError()) {
                            LOGGER.e(status.toString())
                        }
                    } else if (status.status() == InitializationStatus.Status.SUCCESS) {
                        LOGGER.i("Salesforce SDK ready to work")
                    }
                } else {
                    // There was a critical error
                    LOGGER.e(status.toString())
                }
            }
        } catch (e: Exception) {
            LOGGER.e(e.localizedMessage ?: "No error message found.")
        }

    }


    fun getString(key: String, vararg formatArgs: Any?): String {
        //Get lexical
        val lexical = UBSharedPreferencesHelper.getLexical()
        // First check if there is a backup for the key in the UBSharedPreferences
        if (lexical != null) {
            // Any '%' not followed by a digit, "s", "d" or another '%' is doubled so that format()
            // reads it as a literal percent, while specifiers like "%1$s" and "%s" still take
            // formatArgs and "%%" stays one percent. For example, "50% off %1$s" becomes
            // "50%% off %1$s". A missing key falls back to the bundled string resource.
            return lexical[key]?.replace("%%|%(?![0-9sd])".toRegex(), "%%")?.format(*formatArgs) ?: return getResourceString(key, *formatArgs)
        }
        // backup not found
        return getResourceString(key, *formatArgs)
    }

    /**
     * getIdentifier returns 0 for an unknown name. getString(0) then throws NotFoundException,
     * which is logged and turned into an empty string. The text is formatted with the arguments,
     * if any.
     */
    fun getResourceString(stringResId: String, vararg formatArgs: Any?): String {
        //get resource identifier
        val res = resources.getIdentifier(stringResId, "string", packageName)
        //return resource string
        return try {
            if (formatArgs.isEmpty()) resources.getString(res) else resources.getString(res, *formatArgs)
        } catch (notFoundException: Resources.NotFoundException) {
            LOGGER.e(notFoundException.localizedMessage ?: "No error message found.")
            ""
        }

    }

}
