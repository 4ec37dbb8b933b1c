package com.pritalia.datas.callback;

/**
 * Receives data once it is loaded or chosen.
 */
public interface DataCallback<T> {
    /**
     * There is no failure method; errors must be handled elsewhere.
     */
    void dataLoaded(T data);
}
