/*
 * Keeps the center's info and links in one shared instance, and answers loyalty questions from the
 * configuration held by ProxyClient.INSTANCE. Callers store data with setInfos and setLinks. When
 * nothing was stored, getInfos falls back to parsing the bundled infos.json asset. The color,
 * premium and loyalty-active checks read the loyalty and app configuration on every call, so their
 * answers follow whatever ProxyClient holds at that moment.
 */
package com.pritalia.datas;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.ColorInt;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.R;
import com.pritalia.datas.bean.CenterInfo;
import com.prinedor.proxyclient.model.remote.Links;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig;

import java.io.IOException;

/**
 * Class designed to save the center information.
 */
@Instrumented
public class Centre {

    /**
     * Created on the first getInstance call and reused afterward, so values given to setInfos and
     * setLinks last for the whole process.
     */
    private static Centre sInstance;
    private CenterInfo mInfos;
    private Links mLinks;

    public static Centre getInstance() {
        if (sInstance == null) {
            sInstance = new Centre();
        }
        return sInstance;
    }

    @ColorInt
    public int getCenterColor(Context context) {
        // Default result when ProxyClient has no loyalty config.
        @ColorInt int color = context.getResources().getColor(R.color.LOYALTY_PINK);
        CenterLoyaltyConfig loyalty = ProxyClient.INSTANCE.getLoyaltyConfig();
        if (loyalty != null) {
            // A version-2 config without a color falls back to the blue resource, while any other
            // version without a color stays pink. A non-null color string goes through
            // Color.parseColor, which throws IllegalArgumentException for a string it does not
            // recognise as a color.
            if(loyalty != null && loyalty.getVersion() == Integer.valueOf("2")){
                if(loyalty.getColor() != null){
                    color = Color.parseColor(loyalty.getColor());
                }else{
                    color = context.getResources().getColor(R.color.LOYALTY_BLUE);
                }
            }else{
                if(loyalty.getColor() != null){
                    color = Color.parseColor(loyalty.getColor());
                }else{
                    color = context.getResources().getColor(R.color.LOYALTY_PINK);
                }
            }
        }
        return color;
    }

    public boolean isLpV2(){
        // Short-circuits, so each level is dereferenced only after the level above it is non-null.
        // A missing configuration or loyalty block yields false.
        return ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getLoyalty() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium();
    }

    public void setInfos(CenterInfo infos) {
        this.mInfos = infos;
    }

    public void setLinks(Links links) {
        this.mLinks = links;
    }

    public CenterInfo getInfos() {
        // The parsed asset is not stored in mInfos. Until setInfos is called, each call reopens
        // and reparses infos.json.
        CenterInfo infos = null;
        if (mInfos != null) {
            infos = mInfos;
        } else {
            try {
                String content = StringUtils.getStringFromFile(URApplication.Companion.getInstance().getAssets().open("infos.json"));
                Gson gson = new Gson();
                // Parsing goes through GsonInstrumentation.fromJson, since gson is always a Gson.
                infos = !(gson instanceof Gson) ? gson.fromJson(content, CenterInfo.class) : GsonInstrumentation.fromJson(gson, content, CenterInfo.class);
            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                // Read, null and malformed-JSON failures are logged, and the method then returns
                // null.
                Log.e(URApplication.class.getSimpleName(), "getConfigJson", e);
            }
        }
        return infos;
    }

    public Links getLinks() {
        return mLinks;
    }

    public boolean hasFid() {
        // Without an app configuration there is no loyalty data, so loyalty is reported as
        // inactive.
        if(ProxyClient.INSTANCE.getAppConfiguration() == null)
            return false;
        // Both branches return the same loyalty active flag, so whether a homepage is loaded does
        // not change the result.
        if (ProxyClient.INSTANCE.getAppHomepage() == null) {
            return ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getActive();
        } else {
            return ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getActive();
        }
    }
}
