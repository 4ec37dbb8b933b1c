package com.pritalia.ui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pritalia.helper.Logger;
import com.pritalia.webservice.WebserviceUrlBuilder;

import java.util.LinkedHashMap;

/**
 * Lines describing the app and the device, appended to support e-mails.
 */
public class AppInfosUtils {

    private static final Logger LOGGER = Logger.getLogger(AppInfosUtils.class);

    /**
     * Each key is one line of text; a value of 0 marks the first line of a group, which gets a
     * separator line before it, and 1 any other line.
     */
    public static LinkedHashMap<String, Integer> getApplicationInfos(Context context) {
        LinkedHashMap<String, Integer> infos = new LinkedHashMap<>();

        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName + " (" + packageInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.e("getApplicationInfos: package not found", e);
        }
        infos.put("Application: " + context.getApplicationInfo().loadLabel(context.getPackageManager()), 0);
        infos.put("Version: " + version, 1);
        infos.put("Package: " + context.getPackageName(), 1);

        infos.put("OS: Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", 0);
        infos.put("Device: " + Build.MANUFACTURER + " " + Build.MODEL, 1);
        infos.put("Language: " + LocaleUtils.getString(LocaleUtils.getLocale()), 1);
        infos.put("Device id: " + WebserviceUrlBuilder.getDeviceId(), 1);
        return infos;
    }
}
