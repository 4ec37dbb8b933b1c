/*
 * Declares two callbacks that each receive a JSON string, one for connection state changes and one
 * for arriving messages. The nested proxy forwards both to native methods keyed by its handle. It
 * rejects a zero handle at construction and keeps one destroyed flag, so release through destroy
 * or finalize happens once and later calls trip the assertion.
 */
package com.telmeno.naosdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Transfers results between C++ and Java
 */
public abstract class IMqttCallback {

  /**
   * Called when connection state changes.
   */
  public abstract void onConnectionChanged(String json);

  /**
   * Called when a new message arrives.
   */
  public abstract void onMessageArrived(String json);

  private static final class CppProxy extends IMqttCallback {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * A zero handle throws RuntimeException, so every constructed proxy holds a nonzero reference.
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

    protected void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void onConnectionChanged(String json) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onConnectionChanged(this.nativeRef, json);
    }
    private native void native_onConnectionChanged(long _nativeRef, String json);

    @Override
    public void onMessageArrived(String json) {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_onMessageArrived(this.nativeRef, json);
    }
    private native void native_onMessageArrived(long _nativeRef, String json);
  }
}
