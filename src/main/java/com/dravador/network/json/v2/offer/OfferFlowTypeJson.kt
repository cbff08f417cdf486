/*
 * Checkout flow the server picks for an offer. Any other value reads as CHECKOUT_V1.
 */
package com.dravador.network.json.v2.offer

import com.squareup.moshi.Json

enum class OfferFlowTypeJson {
    @Json(name = "v1")
    CHECKOUT_V1,

    @Json(name = "shipping_summary_payment")
    SHIPPING_SUMMARY_PAYMENT,

    @Json(name = "shipping_summary")
    SHIPPING_SUMMARY,

    @Json(name = "shipping_summary_skippayment")
    SHIPPING_SUMMARY_SKIP_PAYMENT
}
