/*
 * Payment method kinds as the server names them under "payment_method"; the labels are those the
 * polymorphic payment method adapters key on. Unknown is the fallback for any other label.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json

enum class MethodTypeJson {
    @Json(name = "af")
    Affirm,

    @Json(name = "cc")
    Card,

    @Json(name = "gp")
    GooglePay,

    @Json(name = "nb")
    NetBanking,

    @Json(name = "pp")
    PayPal,

    @Json(name = "upi")
    Upi,

    @Json(name = "vm")
    Venmo,

    @Json(name = "unknown")
    Unknown
}
