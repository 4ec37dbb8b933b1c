package com.telmeno.naosdk.api.external;

import android.app.Notification;
import android.content.Context;

/**
 * The app's handler of on-site wake-up events. The SDK creates it by reflection (public no-arg
 * constructor) from the class given to {@link NAOServicesConfig#enableOnSiteWakeUp} and sets its
 * context before calling it.
 */
public abstract class NAOWakeUpNotifier {

    /**
     * Null until the SDK calls setContext, so a subclass constructor must not read it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Every callback does nothing by default, so a subclass overrides only the events it needs.
     */
    public void onEnterGPSArea() {
    }

    public void onExitGPSArea() {
    }

    public void onEnterBeaconArea() {
    }

    public void onExitBeaconArea() {
    }

    public void onExitCoverage() {
    }

    /**
     * Notification shown while a wake-up service runs in the foreground; null lets the SDK use its
     * default one.
     */
    public Notification wakeUpNotification() {
        return null;
    }
}
