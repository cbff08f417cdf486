/*
 * Inline flow switches read by Gson as a feature-name set under android and tested against the
 * name constants below; unlike EcommerceFlowSetting, a missing set turns every feature off.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

class InlineFlowFeature internal constructor(private val android: AndroidFeatures?) : Feature() {

    /**
     * The ?: return false exits with false when android or its set is null, else the result is
     * whether the exact name is in the set; the default's null set makes every check false.
     */
    fun isEnabled(feature: String): Boolean {
        return android?.features?.contains(feature) ?: return false
    }

    companion object {
        /**
         * Names must match set entries exactly, case included.
         */
        const val NO_PAYMENT_INLINE_LISTING_OFFER = "no_payment_inline_listing_offer"
        const val NO_PAYMENT_INLINE_ACCEPT_OFFER = "no_payment_inline_accept_offer"
        const val NO_PAYMENT_INLINE_COUNTER_OFFER = "no_payment_inline_counter_offer"
        const val NO_PAYMENT_INLINE_BUNDLE_OFFER = "no_payment_inline_bundle_offer"
        const val NO_PAYMENT_INLINE_LISTING_ORDER = "no_payment_inline_listing_order"
        const val NO_PAYMENT_INLINE_BUNDLE_ORDER = "no_payment_inline_bundle_order"
        const val REPEAT_INLINE_LISTING_OFFER = "repeat_inline_listing_offer"
        const val REPEAT_INLINE_ACCEPT_OFFER = "repeat_inline_accept_offer"
        const val REPEAT_INLINE_COUNTER_OFFER = "repeat_inline_counter_offer"
        const val REPEAT_INLINE_BUNDLE_OFFER = "repeat_inline_bundle_offer"
        const val REPEAT_INLINE_FIX_PAYMENT_OFFER = "repeat_inline_fix_payment_offer"
        const val REPEAT_INLINE_BUNDLE_ORDER = "repeat_inline_bundle_order"

        @JvmStatic
        val default: InlineFlowFeature
            get() = InlineFlowFeature(AndroidFeatures())
    }

    internal data class AndroidFeatures(
        @SerializedName("features")
        val features: Set<String>? = null,
    )
}
