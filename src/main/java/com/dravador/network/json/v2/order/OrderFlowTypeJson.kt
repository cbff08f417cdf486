/*
 * Checkout flow the server picks for an order. Any other value reads as CHECKOUT_V1.
 */
package com.dravador.network.json.v2.order

import com.squareup.moshi.Json

enum class OrderFlowTypeJson {
    @Json(name = "v1")
    CHECKOUT_V1,

    @Json(name = "shipping_summary_payment")
    SHIPPING_SUMMARY_PAYMENT,

    @Json(name = "shipping_summary_skippayment")
    SHIPPING_SUMMARY_SKIP_PAYMENT
}
