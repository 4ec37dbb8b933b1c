/*
 * Gson model of one deal from the instant-deals back end, with nested Links and Link types for its
 * "_links" object. Gson fills the fields by their serialized names, and the getters only read
 * them. All three types are Serializable, so a deal can be put in a Bundle or Intent whole.
 */
package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An instant deal: its texts and visual, its retailer links and the customer's redemptions of it.
 */
public class WSInstantDeal implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /** HTML. */
    @SerializedName("description")
    private String description;

    @SerializedName("mobileOfferVisual")
    private String mobileOfferVisual;

    /**
     * DealsDetailView.setDeal reads links.retailer.name with no null check, so it expects both to
     * be present.
     */
    @SerializedName("_links")
    private Links links;

    /**
     * A list rather than a single status. DealsDetailView passes it to getActiveRedemption to pick
     * the active one. It stays null when the JSON has no such field.
     */
    @SerializedName("redemptionStatus")
    private List<WSRedemptionStatus> redemptionStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMobileOfferVisual() {
        return mobileOfferVisual;
    }

    public Links getLinks() {
        return links;
    }

    public List<WSRedemptionStatus> getRedemptionStatus() {
        return redemptionStatus;
    }

    /**
     * The deal's links: its retailer and the retailer's logo.
     */
    public static class Links implements Serializable {

        @SerializedName("retailer")
        private Link retailer;

        @SerializedName("retailerLogo")
        private Link retailerLogo;

        public Link getRetailer() {
            return retailer;
        }

        public Link getRetailerLogo() {
            return retailerLogo;
        }
    }

    /**
     * A link, with the name of what it points to.
     */
    public static class Link implements Serializable {

        @SerializedName("href")
        private String href;

        @SerializedName("name")
        private String name;

        public String getHref() {
            return href;
        }

        public String getName() {
            return name;
        }
    }
}
