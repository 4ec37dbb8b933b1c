package com.pritalia.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.URApplication;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.instantdeals.InstantDeals;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

/**
 * Checks the stored session each time it is started, then stops. A stored user is kept, and
 * becomes the app's session, only with an access token that has not expired or a refresh token to
 * renew it; otherwise the user is logged out locally and the reason is logged.
 */
public class LoginCheckService extends Service {

    private static final Logger LOGGER = Logger.getLogger(LoginCheckService.class);

    @Inject
    ServiceProxy mServiceProxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // mServiceProxy stays null until this has run; onStartCommand relies on it.
        DaggerActivityComponent.builder()
                .applicationComponent(URApplication.Companion.get(this).getComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The check runs on the main thread, inside onStartCommand.
        checkSession();
        // stopSelf(startId) stops only if no later start has arrived, so a second start's check is
        // not cut short.
        stopSelf(startId);
        // Not restarted after being killed; a check happens only when the service is started
        // again.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void checkSession() {
        User user = UBSharedPreferencesHelper.getConnectedUser();
        // No stored user: the session is cleared with no log and no disconnect calls.
        if (user == null) {
            ContainerActivity.setUser(null);
            ContainerActivity.setToken(null);
            return;
        }
        String accessToken = UBSharedPreferencesHelper.getCognitoAccessToken();
        String refreshToken = UBSharedPreferencesHelper.getCognitoRefreshToken();
        String reason = null;
        // An empty access token drops the session even when a refresh token is stored.
        if (StringUtils.isEmpty(accessToken)) {
            reason = "no access token";
        } else if (isExpired(accessToken) && StringUtils.isEmpty(refreshToken)) {
            reason = "access token expired and no refresh token";
        }
        if (reason == null) {
            ContainerActivity.setUser(user);
            ContainerActivity.setToken(accessToken);
        } else {
            // Sent before the user is cleared, since it carries the customer id and email.
            mServiceProxy.sendLogs("SESSION", "Stored session dropped: " + reason, user.getCustomerId(), user.getEmail());
            ContainerActivity.setUser(null);
            ContainerActivity.setToken(null);
            UBSharedPreferencesHelper.disconnectUser();
            InstantDeals.getInstance().disconnectUser();
        }
    }

    /**
     * Whether the token is a JWT whose "exp" (seconds since the epoch) has passed; a token that
     * can't be read that way does not count as expired.
     */
    static boolean isExpired(String token) {
        String[] parts = token.split("\\.");
        // With no dot the token is not a JWT, and it counts as not expired.
        if (parts.length < 2) {
            return false;
        }
        try {
            // parts[1] is the payload of header.payload.signature, in base64url without padding.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            // exp is in seconds and is compared in milliseconds: exp 100 becomes 100000. A token
            // without exp never counts as expired.
            return claims.has("exp") && claims.getLong("exp") * 1000L < System.currentTimeMillis();
        } catch (Exception e) {
            LOGGER.e("Unreadable access token", e);
            return false;
        }
    }
}
