package com.telmeno.naosdk.api.external;

import android.content.Context;

import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.controllers.WakeUpScanController;
import com.telmeno.naosdk.managers.NaoServiceManager;

/**
 * SDK-wide settings: the on-site wake-up and the upload of the SDK's logs.
 */
public final class NAOServicesConfig {

    /**
     * Only static members, so the class is never instantiated.
     */
    private NAOServicesConfig() {
    }

    /**
     * Registers the OS geofences and beacon scan that wake the app up on site; the events go to a
     * new instance of notifierClass (a {@link NAOWakeUpNotifier}). The key and the notifier are
     * kept so that the registration can be renewed later (reboot, Bluetooth or location changes).
     * The result goes to listener (nullable).
     */
    public static void enableOnSiteWakeUp(Context context, String apiKey, Class<?> notifierClass,
                                          NAOWakeUpRegistrationListener listener) {
        // Checked before anything is stored, so a rejected call leaves the previously saved key
        // and notifier untouched.
        if (apiKey == null || apiKey.isEmpty() || notifierClass == null
                || !NAOWakeUpNotifier.class.isAssignableFrom(notifierClass)) {
            if (listener != null) {
                listener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR,
                        "An API key and a NAOWakeUpNotifier class are needed");
            }
            return;
        }
        // Both are stored before registering, so a later renewal can run without the app and
        // recreate the notifier by class name.
        PrefHelper.put(context, "[logger]logs_app_key", apiKey);
        PrefHelper.put(context, "[logger]wake_up_notifier", notifierClass.getName());
        // A new controller is made for each call, and the registration result goes to listener.
        new WakeUpScanController(context).startWakeUpRegistration(apiKey, listener);
    }

    /**
     * Uploads the SDK's logs with the given description.
     *
     * @throws NAOException when the SDK service is not running
     */
    public static void uploadNAOLogInfo(String uploadInfo) throws NAOException {
        NaoServiceManager service = NaoServiceManager.getService();
        // The service and its context are both needed; if either is missing, the service counts as
        // not running.
        if (service == null || service.getNaoContext() == null) {
            throw new NAOException("The NAO service is not running");
        }
        service.getNaoContext().serviceManager.uploadNAOLogInfo(uploadInfo);
    }
}
