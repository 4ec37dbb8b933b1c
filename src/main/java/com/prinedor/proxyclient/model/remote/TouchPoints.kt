/*
 * Holds one entry that Gson fills from JSON keys matching each SerializedName, adding display
 * text, a position and three link fields to what CenterRetailer supplies. The setters are private,
 * so only Gson's reflection or this class can change the values.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

class TouchPoints : CenterRetailer() {
    @SerializedName("color")
    var color: String? = null
        private set
    @SerializedName("description")
    var description: String? = null
        private set
    @SerializedName("linkConnected")
    var linkConnected: String? = null
        private set
    @SerializedName("linkConnectedPremium")
    var linkConnectedPremium: String? = null
        private set
    @SerializedName("linkNotConnected")
    var linkNotConnected: String? = null
        private set
    /**
     * Gson builds the object through its no-argument constructor, so a response without a position
     * key leaves this at 0.
     */
    @SerializedName("position")
    var position: Int = 0
        private set
    @SerializedName("title")
    var title: String? = null
        private set
    @SerializedName("type")
    var type: String? = null
        private set
}
