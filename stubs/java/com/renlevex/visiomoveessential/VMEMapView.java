/*
 * Stand-in for the map widget around the native map renderer, which can't be had here (neither the
 * renderer's native library nor its licence manager). It is an empty view that layouts can hold and
 * that answers the static question the map-bundle check asks; it draws no map and holds, checks
 * and grants no licence.
 */
package com.renlevex.visiomoveessential;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VMEMapView extends FrameLayout {

    /**
     * Oldest sdk_version a map bundle may target; VMEBundleDescriptor rejects bundles that target
     * an older one.
     */
    private static final String MIN_DATA_SDK_VERSION = "1.0.0";

    public VMEMapView(Context context) {
        super(context);
    }

    public VMEMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String getMinDataSDKVersion() {
        return MIN_DATA_SDK_VERSION;
    }
}
