package com.pritalia.datas.bean

import com.prinedor.proxyclient.model.remote.CenterRetailer

/**
 * All fields have private setters, so values only arrive through reflection-based deserialization
 * or the parent class.
 */
class TouchPoint : CenterRetailer() {
    var color: String? = null
        private set
    var description: String? = null
        private set
    var linkConnected: String? = null
        private set
    var linkConnectedPremium: String? = null
        private set
    var linkNotConnected: String? = null
        private set
    /**
     * Defaults to 0 when the payload omits a position.
     */
    var position: Int = 0
        private set
    var title: String? = null
        private set
    var type: String? = null
        private set
}
