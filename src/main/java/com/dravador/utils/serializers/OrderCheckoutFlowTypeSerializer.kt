/*
 * Reads OrderCheckoutFlowType from the checkout flow strings in a response; only deserialization
 * is provided.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.models.payment.OrderCheckoutFlowType
import java.lang.reflect.Type

object OrderCheckoutFlowTypeSerializer : JsonDeserializer<OrderCheckoutFlowType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): OrderCheckoutFlowType {
        // Only three strings are recognised here. "shipping_summary", which the offer converter
        // accepts, falls to UNKNOWN along with any other value.
        return when (json.asString) {
            "v1" -> OrderCheckoutFlowType.CHECKOUT_V1
            "shipping_summary_payment" -> OrderCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT
            "shipping_summary_skippayment" -> OrderCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT
            else -> OrderCheckoutFlowType.UNKNOWN
        }
    }
}
