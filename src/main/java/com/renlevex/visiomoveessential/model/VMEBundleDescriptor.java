/*
 * Parses a map bundle's JSON description into public fields and decides whether this SDK can use
 * the bundle. The constructor fills the fields once. isValid then requires four checks to pass:
 * SDK type "move", a minimum SDK no newer than the running library, a target version not older
 * than VMEMapView accepts, and an expiry date not yet reached. Each failed check logs its reason.
 */
package com.renlevex.visiomoveessential.model;

import android.util.Log;

import com.renlevex.libVisioMove.VgILicenseManager;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.utils.VMEVersionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VMEBundleDescriptor {

    private static final String TAG = BuildConfig.DEBUG ? VMEBundleDescriptor.class.getSimpleName() : "VisioMoveEssential";

    public String mID = "";
    public String mName = "";
    public long mTimestamp = -1;
    public int mSecretCode = 0;
    public String mExpiryDate = "";
    public String mSDKType = "";
    public String mSDKVersion = "";
    public String mSDKMinVersion = "";
    public String mZipFile = "";

    /**
     * Keys are read in order, and getString throws when a key is missing, so a missing required
     * key stops parsing there. Earlier fields keep their parsed values and later ones keep their
     * defaults: without "sdk_min_version", mZipFile stays empty. A null argument leaves every
     * default.
     */
    public VMEBundleDescriptor(JSONObject aDesc) {
        if (aDesc != null) {
            try {
                mName = aDesc.getString("name");
                // A name such as "a/b" gives the ID "a.b".
                mID = mName.replace("/", ".");
                mSDKType = aDesc.getString("sdk_type");
                mSDKVersion = aDesc.getString("sdk_version");
                mSDKMinVersion = aDesc.getString("sdk_min_version");
                mTimestamp = aDesc.optLong("timestamp", -1);
                mExpiryDate = aDesc.optString("expiry_date");
                mSecretCode = aDesc.optInt("secret_code", 0);
                mZipFile = aDesc.getString("zip_file");

            } catch (JSONException e) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace();
                }
            }

        }
    }

    public boolean isValid() {
        return bundleSDKTypeSupported() && bundleMinVersionSupported() && bundleVersionSupported() && bundleExpiryDataValid();
    }

    private boolean bundleSDKTypeSupported() {
        return mSDKType.equals("move");
    }

    private boolean bundleMinVersionSupported() {
        boolean res = true;
        // An empty minimum also fails the check, as does a comparison result of 1, where the
        // bundle's minimum is above VgILicenseManager's version.
        if (mSDKMinVersion.isEmpty() || 1 == VMEVersionUtils.compareVersions(mSDKMinVersion, VgILicenseManager.staticGetVersion())) {
            Log.i(TAG, "Map name " + mName + " uses requires a minimum SDK of " + mSDKMinVersion + ", which is greater than ours: " + VgILicenseManager.staticGetVersion() + ", update SDK");
            res = false;
        }
        return res;
    }

    private boolean bundleVersionSupported() {
        boolean res = true;
        // An empty target version also fails, as does a result of -1, where the version is below
        // VMEMapView.getMinDataSDKVersion().
        if (mSDKVersion.isEmpty() || -1 == VMEVersionUtils.compareVersions(mSDKVersion, VMEMapView.getMinDataSDKVersion())) {
            Log.i(TAG, "Map name " + mName + " targets an SDK of " + mSDKVersion + ", which is smaller than the minimum we can handle: " + VMEMapView.getMinDataSDKVersion() + ", update Bundle.");
            res = false;
        }
        return res;
    }

    private boolean bundleExpiryDataValid() {
        boolean res = false;
        try {
            Date currentDate = new Date();
            SimpleDateFormat lDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            // The string must be year/month/day. An empty string never expires, while an
            // unparsable one makes the bundle invalid. The parsed value is the start of that day
            // in the default time zone, so the bundle counts as expired as soon as that day
            // begins.
            if (!mExpiryDate.isEmpty() && lDateFormat.parse(mExpiryDate).before(currentDate)) {
                Log.i(TAG, "Map name " + mName + " has expired.  Expiry_date: " + mExpiryDate + " now: " + currentDate);
            } else {
                res = true;
            }
        } catch (ParseException e) {
            if (BuildConfig.DEBUG) {
                Log.i(TAG, "Expiry date was poorly formatted");
            }
        }
        return res;
    }
}
