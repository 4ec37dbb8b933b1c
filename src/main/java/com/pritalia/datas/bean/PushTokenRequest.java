package com.pritalia.datas.bean;

/**
 * Registers the Firebase push token of this device for the connected customer.
 */
public class PushTokenRequest {

    private String platform;
    /**
     * There are no getters: the fields are only written out as the request body.
     */
    private boolean optinPush;
    private String language;
    private String token;

    /**
     * The platform is "appAndroid".
     */
    public PushTokenRequest(String platform, boolean optinPush, String language, String token) {
        this.platform = platform;
        this.optinPush = optinPush;
        this.language = language;
        this.token = token;
    }
}
