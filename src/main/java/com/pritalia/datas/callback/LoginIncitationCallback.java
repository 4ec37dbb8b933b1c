package com.pritalia.datas.callback;

/**
 * Told when the user dismisses the login incitation dialog without logging in.
 */
public interface LoginIncitationCallback {
    /**
     * Only a cancellation is reported; a successful login does not call this.
     */
    void onCancel();
}
