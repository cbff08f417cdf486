package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

/**
 * This entity stores the configuration on when to show Bundler in inline mode
 */
class AppInlineBundleFlow {
    /**
     * Null when the config has no android section, so both checks below return false.
     */
    internal var android: Feature? = null

    /**
     * Inner class, so each instance holds a reference to its enclosing AppInlineBundleFlow.
     */
    inner class Feature {

        /**
         * Whether inline bundling is enabled in the checkout flow.
         */
        @SerializedName("checkout")
        var inlineBundleCheckout: Boolean = false

        /**
         * Whether inline bundling is enabled in the offer flow.
         */
        @SerializedName("offer")
        var inlineBundleOffer: Boolean = false
    }

    fun isInlineBundleCheckoutEnabled(): Boolean {
        return android?.inlineBundleCheckout ?: false
    }

    fun isInlineBundleOfferEnabled(): Boolean {
        return android?.inlineBundleOffer ?: false
    }
}
