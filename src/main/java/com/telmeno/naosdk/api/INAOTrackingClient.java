/*
 * Declares an error callback that takes a code and a message, with a nested proxy that forwards it
 * to a native method bound to a nonzero handle. The proxy's atomic flag lets destroy or
 * finalization release the native object only once. Its assertion catches calls made after
 * release, but only when assertions are enabled.
 */
package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Transfers results between C++ and Java
 */
public abstract class INAOTrackingClient {

  /**
   * Called when an error occurs (see {@link com.telmeno.naosdk.api.external.NAOERRORCODE} for possible errors)
   */
  public abstract void onError(NAOERRORCODE errorcode, String message);

  private static final class CppProxy extends INAOTrackingClient {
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
    public void onError(NAOERRORCODE errorcode, String message) {
      // With assertions disabled, the call still goes to native code using the same handle.
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onError(this.nativeRef, errorcode, message);
    }
    private native void native_onError(long _nativeRef, NAOERRORCODE errorcode, String message);
  }
}
