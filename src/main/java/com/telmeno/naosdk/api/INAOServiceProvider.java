/*
 * Base class for a location service front end, parameterized by the external listener type and by
 * an internal client type that the subclass creates. The constructor stores the key and listener,
 * builds a main-thread Handler and a sensor adapter, starts the service class and then asks the
 * subclass for its client. start copies bundled assets, then either runs an emulator adapter when
 * the key is "emulator" or calls startInternal and reapplies the stored power mode. Location,
 * power mode and sync calls go through the shared service manager.
 */
package com.telmeno.naosdk.api;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telmeno.emulator.adapters.AdapterBase;
import com.telmeno.sync.SyncCallback;
import com.telmeno.helpers.AssetCopier;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PathHelper;
import com.telmeno.models.LocationPacket;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOErrorListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import com.telmeno.naosdk.managers.HandlerSensorsAdapter;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.io.File;
import java.util.ArrayList;

public abstract class INAOServiceProvider<ExternalListener extends NAOErrorListener, InternalServiceClient> {

    protected final String myApiKey;
    protected final ContextWrapper myContext;
    protected final ExternalListener myExternalListener;
    protected final HandlerSensorsAdapter myISensorRequestListener;
    final Handler mainHandler;
    private AdapterBase emulatorRunner;
    /**
     * Created from the first external location and afterwards updated in place; it is also the
     * lock object in setExternalLocation.
     */
    protected Location lastLocation;
    protected InternalServiceClient internalClient;
    /**
     * Defaults to HIGH; start reapplies it after startInternal, so a mode set before start still
     * takes effect.
     */
    protected TPOWERMODE powerMode = TPOWERMODE.HIGH;
    protected final PathHelper mPathHelper;

    protected abstract InternalServiceClient createInternalClient();

    public INAOServiceProvider(Context context,
                               Class<?> serviceClass,
                               @NonNull String apiKey,
                               @NonNull ExternalListener externalListener,
                               @NonNull NAOSensorsListener sensorsListener) {
        myApiKey = apiKey;
        myExternalListener = externalListener;
        myContext = new ContextWrapper(context);
        mainHandler = new Handler(myContext.getApplicationContext().getMainLooper());
        myISensorRequestListener = new HandlerSensorsAdapter(mainHandler, sensorsListener, myContext);
        mPathHelper = new PathHelper(context);

        NaoServiceManager.startService(context, serviceClass);
        // "emulator" matches in any letter case; here only a warning is logged, and the emulator
        // path itself is chosen in start and synchronizeData.
        if (apiKey.equalsIgnoreCase("emulator")) {
            Log.alwaysWarn(this.getClass().getName(), "Using EMULATOR_KEY");
        }
        // Called last in this constructor, which runs before subclass field initializers, so
        // createInternalClient cannot rely on subclass fields being set.
        internalClient = createInternalClient();
    }

    /*
     * Override this on children to enable emulator
     */
    protected AdapterBase createEmulatorRunner() {
        return null;
    }

    protected INAOServiceManager getServiceManager() {
        return NaoServiceManager.getService().getNaoContext().serviceManager;
    }

    /**
     * app.json and ltedb.json are first copied into the root dir as probes; if neither copy
     * succeeds, nothing else is copied.
     */
    void copyAssetFiles() {
        AssetCopier copier = new AssetCopier(myContext);
        File tmpApp = new File(getServiceManager().getRootDir() + File.separator + "app.json");
        File tmpLteDb = new File(getServiceManager().getRootDir() + File.separator + "ltedb.json");

        // go on only if one of the asset files could be copied to the root dir
        if (copier.copyAssetFile(tmpApp.getName(), tmpApp.getParent())
                || copier.copyAssetFile(tmpLteDb.getName(), tmpLteDb.getParent())) {

            String appFolder = getServiceManager().getAppLocalDir(myApiKey);
            String appConfigFile = getServiceManager().getAppFilePath(myApiKey);
            // The result decides whether the pdbs directory and the app config file are
            // overwritten from assets.
            boolean shouldOverwritePdbs = INAOServiceManager.needsToCopyAssets(appConfigFile, tmpApp.getAbsolutePath());
            copier.copyAssetDirectory("pdbs", appFolder, shouldOverwritePdbs);
            File appFile = new File(appConfigFile);
            if (shouldOverwritePdbs || !appFile.exists()) {
                copier.copyAssetFile(appFile.getName(), appFolder);
            }
            // ltedb.json is copied into the app folder only when it is absent, whatever
            // shouldOverwritePdbs says.
            File lteFile = new File(appFolder + File.separator + "ltedb.json");
            if (!lteFile.exists()) {
                copier.copyAssetFile("ltedb.json", appFolder);
            }
            // The probe copies in the root dir are removed afterwards, and any exception is
            // ignored.
            try {
                tmpApp.delete();
                tmpLteDb.delete();
            } catch (Exception e) {}
        }
    }

    protected abstract void applyExternalLocation(Location loc);

    protected abstract void applyPowerMode(TPOWERMODE powerMode);

    protected void postToMainThread(Runnable action) {
        mainHandler.post(action);
    }

    protected abstract boolean startInternal();
    protected abstract void stopInternal();

    public String getApiKey() {
        return myApiKey;
    }

    public Context getApplicationContext() {
        return myContext.getApplicationContext();
    }

    public TPOWERMODE getPowerMode() {
        return powerMode;
    }

    /**
     * Errors reach the external listener on the caller's thread; with a null listener they are
     * dropped.
     */
    public void notifyError(NAOERRORCODE code, String msg) {
        if (myExternalListener != null) {
            myExternalListener.onError(code, msg);
        }
    }

    public boolean restartService() {
        return true;
    }

    public void setExternalLocation(@NonNull Location loc) {
        Log.restricted(this.getClass().getName(), "setExternalLocation");

        // The caller's own Location object has its provider overwritten before it is copied.
        loc.setProvider(LocationPacket.MOVING_SITE_TYPE);
        if (lastLocation == null) {
            lastLocation = new Location(loc);
        }
        // lastLocation is assigned only in the null branch above, so later calls lock the same
        // object.
        synchronized (lastLocation) {
            lastLocation.set(loc);
            // The location is forwarded only when the manager reports clients for the empty id;
            // otherwise it is just stored for later.
            if (getServiceManager().hasServiceClients("")) {
                applyExternalLocation(lastLocation);
            }
        }
    }

    public void setPowerMode(@NonNull TPOWERMODE mode) {
        powerMode = mode;
        applyPowerMode(mode);
        Log.restricted(this.getClass().getName(), "Set Power Mode to " + powerMode.name());
    }

    public boolean start() {
        copyAssetFiles();
        if (myApiKey.equalsIgnoreCase("emulator")) {
            // The runner is created once and its asset copied into the working dir. The default
            // createEmulatorRunner returns null, which makes start return false; later starts
            // reuse the existing runner.
            if (emulatorRunner == null) {
                emulatorRunner = createEmulatorRunner();
                if (emulatorRunner == null) {
                    return false;
                }
                else {
                    new AssetCopier(myContext).copyAssetFile(emulatorRunner.getAssetFileName(),
                            mPathHelper.getWorkingDir());
                }
            }
            emulatorRunner.start();
            return true;
        }
        else {
            boolean res = startInternal();
            // The power mode is applied whatever startInternal returned.
            setPowerMode(powerMode);
            return res;
        }
    }

    public final void stop() {
        // Once an emulator runner exists, stop only stops it and never calls stopInternal.
        if (emulatorRunner != null) {
            emulatorRunner.stop();
        }
        else {
            stopInternal();
        }
    }

    public void synchronizeData(NAOSyncListener syncListener) {
        SyncCallback callback = new SyncCallback(myContext, myApiKey, syncListener);
        // In emulator mode nothing is synchronized: the callback reports success at once, on the
        // calling thread.
        if (!myApiKey.equalsIgnoreCase("emulator")) {
            getServiceManager().synchronizeData(myApiKey, callback);
        } else {
            callback.onSyncSuccess();
            Log.alwaysWarn(this.getClass().getName(), "onSynchronizationSuccess...");
        }
    }

    public void synchronizeData(NAOSyncListener syncListener, Boolean isMultiSites) {
        SyncCallback callback = new SyncCallback(myContext, myApiKey, syncListener);
        // Same emulator shortcut; otherwise isMultiSites goes to the manager's multi-site sync.
        if (!myApiKey.equalsIgnoreCase("emulator")) {
            getServiceManager().synchronizeMultiSitesData(myApiKey, callback, isMultiSites);
        } else {
            callback.onSyncSuccess();
            Log.alwaysWarn(this.getClass().getName(), "onSynchronizationSuccess...");
        }
    }

    public void synchronizeData(NAOSyncListener syncListener, ArrayList<String> siteBundleIdentifiers) {
        SyncCallback callback = new SyncCallback(myContext, myApiKey, syncListener);
        // Same emulator shortcut; otherwise the identifiers go to synchronizeDataForSites.
        if (!myApiKey.equalsIgnoreCase("emulator")) {
            getServiceManager().synchronizeDataForSites(myApiKey, callback, siteBundleIdentifiers);
        } else {
            callback.onSyncSuccess();
            Log.alwaysWarn(this.getClass().getName(), "onSynchronizationSuccess...");
        }
    }
}
