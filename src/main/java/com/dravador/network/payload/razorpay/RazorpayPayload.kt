/*
 * What Razorpay returns on a successful payment, sent with the order or offer: its order id,
 * signature and payment id. A failed payment sends the order id alone: signature and payment id
 * are null then.
 */
package com.dravador.network.payload.razorpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RazorpayPayload(
    @Json(name = "razorpay_order_id")
    val order: String,
    @Json(name = "razorpay_signature")
    val signature: String?,
    @Json(name = "razorpay_payment_id")
    val paymentId: String?
)
