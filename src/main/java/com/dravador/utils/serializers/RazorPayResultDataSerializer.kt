/*
 * Writes a RazorPayResultData as a JSON object with razorpay_* keys, for sending only, since no
 * deserializer is defined. The order id is always written, while the payment id and signature
 * appear only when set.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.models.payment.RazorPayResultData

import java.lang.reflect.Type

object RazorPayResultDataSerializer: JsonSerializer<RazorPayResultData> {
    override fun serialize(
        resultData: RazorPayResultData,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?
    ): JsonElement {
        val paymentResultObj = JsonObject()
        paymentResultObj.add("razorpay_order_id", JsonPrimitive(resultData.razorPayOrderId))

        // A result that has an order id but no payment id produces an object with just
        // "razorpay_order_id".
        if (resultData.razorPayPaymentId != null) {
            paymentResultObj.add("razorpay_payment_id", JsonPrimitive(resultData.razorPayPaymentId))
        }

        if (resultData.razorPayPaymentSignature != null) {
            paymentResultObj.add("razorpay_signature", JsonPrimitive(resultData.razorPayPaymentSignature))
        }

        return paymentResultObj
    }
}
