/*
 * Declares a client that reports which sensor types it monitors and receives translated beacon
 * lists, both unfiltered and Pdb-filtered, plus error codes with messages. The nested proxy
 * implements each of the four methods by asserting it is not destroyed, then passing its native
 * handle and the arguments to a matching native method. Only getMonitoredSensors returns a value:
 * the list the native call yields.
 */
package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Transfers results between C++ and Java
 */
public abstract class INAOInternalClient {

  /**
   * Returns the sensor types this client needs; in the proxy this is whatever list
   * native_getMonitoredSensors returns.
   */
  public abstract ArrayList<TSENSORTYPE> getMonitoredSensors();

  /**
   *  Request this client to handle the specified bleList
   */
  public abstract void onBleListTranslated(ArrayList<LoggerBeaconData> bleList);

  /**
   *  Allow this client to handle any errors
   */
  public abstract void onError(NAOERRORCODE errorcode, String message);

  /**
   *  Request this client to handle the specified bleList
   */
  public abstract void onPdbFilteredBleListTranslated(ArrayList<LoggerBeaconData> bleList);

  private static final class CppProxy extends INAOInternalClient {
    private final long nativeRef;

    /**
     * Read by every forwarding method and set by destroy; once true it never goes back to false.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) {
        throw new RuntimeException("nativeRef is zero");
      }
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      // getAndSet is atomic, so with two concurrent callers exactly one sees false and releases
      // the native object.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) {
        nativeDestroy(this.nativeRef);
      }
    }

    /**
     * Finalization falls back to destroy, which does nothing if the object was already released.
     */
    protected void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public ArrayList<TSENSORTYPE> getMonitoredSensors() {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getMonitoredSensors(this.nativeRef);
    }
    private native ArrayList<TSENSORTYPE> native_getMonitoredSensors(long _nativeRef);

    @Override
    public void onBleListTranslated(ArrayList<LoggerBeaconData> bleList) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onBleListTranslated(this.nativeRef, bleList);
    }
    private native void native_onBleListTranslated(long _nativeRef, ArrayList<LoggerBeaconData> bleList);

    @Override
    public void onError(NAOERRORCODE errorcode, String message) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onError(this.nativeRef, errorcode, message);
    }
    private native void native_onError(long _nativeRef, NAOERRORCODE errorcode, String message);

    @Override
    public void onPdbFilteredBleListTranslated(ArrayList<LoggerBeaconData> bleList) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onPdbFilteredBleListTranslated(this.nativeRef, bleList);
    }
    private native void native_onPdbFilteredBleListTranslated(long _nativeRef, ArrayList<LoggerBeaconData> bleList);
  }
}
