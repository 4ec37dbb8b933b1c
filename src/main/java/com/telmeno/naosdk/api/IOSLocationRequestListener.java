package com.telmeno.naosdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Transfers results between C++ and Java
 */
public abstract class IOSLocationRequestListener {

  /**
   * Callback method to be called when responding to a location request.
   *
   * @param fix the location fix of the response
   * @param fixAsOSLoc the response as a string
   */
  public abstract void onLocationResponse(LocationFix fix, String fixAsOSLoc);

  /**
   * Proxy that forwards location responses to a native object; the fix and its string form are
   * passed together, unchanged.
   */
  private static final class CppProxy extends IOSLocationRequestListener {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * A zero handle is rejected at construction, so every proxy that exists holds a non-zero
     * nativeRef.
     */
    private CppProxy(long nativeRef) {
      if (nativeRef == 0) {
        throw new RuntimeException("nativeRef is zero");
      }
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) {
        nativeDestroy(this.nativeRef);
      }
    }

    /**
     * Finalization releases the native object for proxies dropped without an explicit destroy.
     */
    protected void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void onLocationResponse(LocationFix fix, String fixAsOSLoc) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onLocationResponse(this.nativeRef, fix, fixAsOSLoc);
    }
    private native void native_onLocationResponse(long _nativeRef, LocationFix fix, String fixAsOSLoc);
  }
}
