package com.renlevex.abaf.runtime;

/**
 * Handles one kind of signal; the signal class is given by the SignalHandler annotation on the
 * handler class.
 */
public abstract class VgAfSignalHandler<S> {

    /**
     * Called synchronously on the thread that calls sendBroadcast, once for each signal sent.
     */
    public abstract void handleSignal(S aSignal);
}
