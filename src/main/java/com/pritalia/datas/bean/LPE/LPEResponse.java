package com.pritalia.datas.bean.LPE;

/**
 * Envelope of the LPE (loyalty premium engine) gateway calls. Status repeats the HTTP-style code
 * of the call; message and error describe a failure.
 */
public class LPEResponse<T> {

    /**
     * A missing status reads as 0, and result stays null when the body carries none.
     */
    private int status;
    private T result;
    private String message;
    private String error;

    public LPEResponse() {
    }

    public int getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
