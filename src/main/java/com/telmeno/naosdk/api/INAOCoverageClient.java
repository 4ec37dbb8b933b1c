package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Transfers results between C++ and Java
 */
public abstract class INAOCoverageClient {

  /**
   * Called when coverage of a Pdb is detected and a coverage enter event will be sent
   * Check {@link #setEnterEventTimeout} documentation for more details
   */
  public abstract void onBeaconCoverageEnter(String pdbid);

  /**
   * Called when beacon coverage is left
   */
  public abstract void onBeaconCoverageExit();

  /**
   * Called when an error occurs (see {@link com.telmeno.naosdk.api.external.NAOERRORCODE} for possible errors)
   */
  public abstract void onError(NAOERRORCODE errorcode, String message);

  /**
   * Timeout in seconds that specifies the time between a beacon coverage detection and a beacon coverage enter
   * event. When a beacon is detected, the default behaviour is to report a beacon coverage enter event,
   * which may also be reported for "false" detections (i.e. a detection for a beacon that is farther
   * than the beacon's range). This timeout enables the filtering of such events.
   * On the other hand, having a larger timeout means that more time passes before a beacon coverage
   * enter event is reported, after a beacon is detected.
   */
  public abstract void setEnterEventTimeout(int seconds);

  /**
   * Proxy for a native coverage client; each override forwards its arguments unchanged, with
   * nativeRef first so native code can find its object.
   */
  private static final class CppProxy extends INAOCoverageClient {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) {
        throw new RuntimeException("nativeRef is zero");
      }
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    /**
     * Can be called repeatedly and again from finalize; getAndSet lets only the first call reach
     * nativeDestroy.
     */
    public void destroy() {
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) {
        nativeDestroy(this.nativeRef);
      }
    }

    /**
     * Releases the native object for proxies that are dropped without an explicit destroy call.
     */
    protected void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void onBeaconCoverageEnter(String beaconId) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onBeaconCoverageEnter(this.nativeRef, beaconId);
    }
    private native void native_onBeaconCoverageEnter(long _nativeRef, String beaconId);

    @Override
    public void onBeaconCoverageExit() {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onBeaconCoverageExit(this.nativeRef);
    }
    private native void native_onBeaconCoverageExit(long _nativeRef);

    /**
     * The NAOERRORCODE enum instance itself is passed to native code, along with the message.
     */
    @Override
    public void onError(NAOERRORCODE errorcode, String message) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onError(this.nativeRef, errorcode, message);
    }
    private native void native_onError(long _nativeRef, NAOERRORCODE errorcode, String message);

    @Override
    public void setEnterEventTimeout(int seconds) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_setEnterEventTimeout(this.nativeRef, seconds);
    }
    private native void native_setEnterEventTimeout(long _nativeRef, int seconds);
  }
}
