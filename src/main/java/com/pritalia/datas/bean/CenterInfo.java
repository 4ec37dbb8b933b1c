/*
 * Gson-mapped details of the center: address, contact data, latitude, legal page links and two
 * schedule lists. These sit on top of the id and name fields inherited from WSBean.
 * Centre.getInfos builds an instance from infos.json, and toJson turns one back into JSON.
 */
package com.pritalia.datas.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class CenterInfo extends WSBean {
    @SerializedName("address")
    private String mAddress;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("latitude")
    private Double mLatitude;
    @SerializedName("urlPrivacyPolicy")
    private String mUrlPrivacyPolicy;
    @SerializedName("urlTermsOfUse")
    private String mUrlTermsOfUse;
    @SerializedName("titledSchedules")
    private List<Schedule> mTitledSchedules;
    @SerializedName("unusualSchedules")
    private List<UnusualSchedule> mUnusualSchedules;

    public String getAddress() {
        return mAddress;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPhone() {
        return mPhone;
    }

    /**
     * Unboxes the Double, so JSON without a latitude makes this call throw NullPointerException.
     */
    public double getLatitude() {
        return mLatitude;
    }

    public String getUrlPrivacyPolicy() {
        return mUrlPrivacyPolicy;
    }

    public String getUrlTermsOfUse() {
        return mUrlTermsOfUse;
    }

    public List<Schedule> getTitledSchedules() {
        return mTitledSchedules;
    }

    public List<UnusualSchedule> getUnusualSchedules() {
        return mUnusualSchedules;
    }

    public String toJson() {
        Gson gson =  new Gson();
        // Serialization goes through GsonInstrumentation since gson is always a Gson. Gson also
        // writes the inherited WSBean fields.
        return !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
    }
}
