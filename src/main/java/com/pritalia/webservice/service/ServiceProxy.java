package com.pritalia.webservice.service;

import android.content.Context;

import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Logger;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.request.CustomerUse;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Ships the app's functional logs (a code, a message and, when known, the customer) through the
 * remote log channel of {@link Logger#papertrail}. Errors are also written to the local log.
 */
public class ServiceProxy {

    private static final Logger LOGGER = Logger.getLogger(ServiceProxy.class);
    private static final String TAG = "ServiceProxy";

    private final Context mContext;

    @Inject
    public ServiceProxy(@ApplicationContext Context context) {
        mContext = context;
    }

    public void sendLogs(String code, String message) {
        // All the shorter overloads end in the five-argument one with isError false, so they reach
        // only the remote channel.
        sendLogs(code, message, null, null, false);
    }

    public void sendLogs(String code, String message, String email) {
        sendLogs(code, message, null, email, false);
    }

    public void sendLogs(int code, String message, String customerId, String email) {
        // The int code is turned into text, so 404 and "404" produce the same line.
        sendLogs(String.valueOf(code), message, customerId, email, false);
    }

    public void sendLogs(String code, String message, String customerId, String email) {
        sendLogs(code, message, customerId, email, false);
    }

    /**
     * A null customer id or email is left out of the line.
     */
    public void sendLogs(String code, String message, String customerId, String email, boolean isError) {
        // Example: code "AID", message "sent", customerId "12" gives "[AID] sent customerId=12".
        StringBuilder line = new StringBuilder("[").append(code).append("] ").append(message);
        if (customerId != null) {
            line.append(" customerId=").append(customerId);
        }
        if (email != null) {
            line.append(" email=").append(email);
        }
        // The local error log is written only for errors; the remote send below always happens.
        if (isError) {
            LOGGER.e(line.toString());
        }
        LOGGER.papertrail(mContext, line.toString(), TAG);
    }

    public void sendOrchestratorLogs(OrchestratorResponse<?> response, String email) {
        // Both short forms report errors locally as well (reportError true).
        sendOrchestratorLogs(response, email, null, true);
    }

    public void sendOrchestratorLogs(OrchestratorResponse<?> response, String email, String method) {
        sendOrchestratorLogs(response, email, method, true);
    }

    /**
     * Logs the status and error of an orchestrator answer, under the code "orchestrator_" plus the
     * status; reportError also writes it to the local error log.
     */
    public void sendOrchestratorLogs(OrchestratorResponse<?> response, String email, String method, boolean reportError) {
        // getErrorCode must not be null here; an empty code is left out. Example: method "login",
        // status 409, message "Email used", code "E1" give "login: status 409, Email used (E1)".
        String message = (method != null ? method + ": " : "") + "status " + response.getStatus()
                + (response.getErrorMessage() != null ? ", " + response.getErrorMessage() : "")
                + (response.getErrorCode().isEmpty() ? "" : " (" + response.getErrorCode() + ")");
        // Logged as "orchestrator_409" for that example; no customer id is ever attached.
        sendLogs("orchestrator_" + response.getStatus(), message, null, email, reportError);
    }

    public void sendTechnicalErrorLogs(String method, String email) {
        sendLogs("technical_error", "Technical error on " + method, null, email, true);
    }

    public void sendTechnicalErrorLogs(String method, String email, String httpMethod) {
        // The HTTP method goes first, as in "Technical error on POST customers/login".
        sendLogs("technical_error", "Technical error on " + httpMethod + " " + method, null, email, true);
    }

    /**
     * Reports this device's id, and whether it is inside the centre, to the proxy API (customer
     * use); a failure is logged.
     */
    public void sendAID(boolean inside) {
        // Until the proxy's app configuration is loaded, an empty centre id is sent.
        String centerId = ProxyClient.INSTANCE.getAppConfiguration() != null ? ProxyClient.INSTANCE.getAppConfiguration().getDetails().getCenterId() : "";
        // Runs on the io scheduler, so the caller's thread never waits. The result and any error
        // are handled there too, and a failure goes to both logs.
        ProxyClient.INSTANCE.getApiEndpoint().customerUse(new CustomerUse(WebserviceUrlBuilder.getDeviceId(), inside, centerId))
                .subscribeOn(Schedulers.io())
                .subscribe(meta -> LOGGER.d("AID sent: " + meta.getMessage()),
                        error -> sendLogs("AID", "customer use not sent: " + error.getMessage(), null, null, true));
    }
}
