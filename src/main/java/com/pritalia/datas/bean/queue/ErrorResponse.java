package com.pritalia.datas.bean.queue;

/**
 * Error body of the queue service.
 */
public class ErrorResponse {

    private String message;

    public ErrorResponse() {
    }

    /**
     * Null when the error body has no message field.
     */
    public String getMessage() {
        return message;
    }
}
