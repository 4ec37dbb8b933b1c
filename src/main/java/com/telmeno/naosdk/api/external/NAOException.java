package com.telmeno.naosdk.api.external;

/**
 * Thrown when an SDK call cannot be carried out.
 */
public class NAOException extends Exception {

    /**
     * A checked exception, so callers of uploadNAOLogInfo must handle it.
     */
    public NAOException(String message) {
        super(message);
    }
}
