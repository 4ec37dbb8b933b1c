package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * One redemption of a deal by the customer: its status and when it expires.
 */
public class WSRedemptionStatus implements Serializable {

    /**
     * The redemption statuses the app reads, with the label the back end sends in {@code status}.
     */
    public enum RedemptionStatusEnum {
        /**
         * status stays a raw String that callers compare with getLabel(). A status with no
         * constant here still deserializes.
         */
        ACTIVE("active");

        private final String label;

        RedemptionStatusEnum(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    @SerializedName("status")
    private String status;

    /**
     * Parsed with the date format that InstantDeals gives its Gson.
     */
    @SerializedName("expiresAt")
    private Date expiresAt;

    public String getStatus() {
        return status;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }
}
