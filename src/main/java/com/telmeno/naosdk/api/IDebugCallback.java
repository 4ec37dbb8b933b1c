/*
 * Declares a callback that receives debug text, with a nested proxy that forwards each call to a
 * native object identified by a long handle. The proxy rejects a zero handle. It releases the
 * native object at most once, through destroy or finalization, and asserts that it has not been
 * destroyed before forwarding.
 */
package com.telmeno.naosdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Transfers results between C++ and Java
 */
public abstract class IDebugCallback {

  /**
   * for debugging
   */
  public abstract void onDebugCallback(String text);

  private static final class CppProxy extends IDebugCallback {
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
      // getAndSet returns the previous value, so only the first caller, whether destroy or the
      // finalizer, reaches nativeDestroy.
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
    public void onDebugCallback(String text) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onDebugCallback(this.nativeRef, text);
    }
    private native void native_onDebugCallback(long _nativeRef, String text);
  }
}
