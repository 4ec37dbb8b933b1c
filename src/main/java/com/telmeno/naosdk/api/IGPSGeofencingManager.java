/*
 * Declares how GPS geofences are registered under a parent id, along with string constants for two
 * meta-circle ids and two providers. The nested proxy holds a nonzero native handle and passes
 * each registration, list and parent id, straight to a native method. destroy releases the handle
 * once, and finalization calls destroy as a fallback.
 */
package com.telmeno.naosdk.api;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Transfers results between C++ and Java
 */
public abstract class IGPSGeofencingManager {
    public static final String PDBS_METACIRCLE_ID = "pdbs_metacircle";
    public static final String SITES_METACIRCLE_ID = "sites_metacircle";
    public static final String PDB_PROVIDER = "pdb_provider";
    public static final String GEOFENCES_PROVIDER = "geofences_provider";


    /**
     * Registers the given GPS geofences under the given parent id
     */
    public abstract void registerGPSGeofences(ArrayList<GeofenceOS> geofences, String parentId);

    private static final class CppProxy extends IGPSGeofencingManager {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // The old flag value decides the outcome: only a caller that sees false frees the
            // native side, so destroy followed by finalization does not free twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void registerGPSGeofences(ArrayList<GeofenceOS> geofences, String parentId) {
            // This check runs only when JVM assertions are enabled; without them the call goes to
            // the native method regardless.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_registerGPSGeofences(this.nativeRef, geofences, parentId);
        }
        private native void native_registerGPSGeofences(long _nativeRef, ArrayList<GeofenceOS> geofences, String parentId);
    }
}
