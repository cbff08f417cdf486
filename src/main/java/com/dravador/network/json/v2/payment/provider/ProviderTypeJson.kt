/*
 * Payment providers as the server names them under "payment_provider"; the labels are those the
 * polymorphic payment provider adapter keys on. Unknown is the fallback for any other label.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.Json

enum class ProviderTypeJson {
    @Json(name = "ad")
    Adyen,

    @Json(name = "af")
    Affirm,

    @Json(name = "bt")
    BrainTree,

    @Json(name = "rp")
    Razorpay,

    @Json(name = "unknown")
    Unknown
}
