package com.pritalia.datas.bean;

/**
 * Which URL of an external journey: the entry URL, or the return URL on success or on error.
 */
public enum TCExternalUrlTypeEnum {
    /**
     * Each external action has one URL for each of these types.
     */
    IN,
    OUT_SUCCESS,
    OUT_ERROR
}
