/*
 * Converts OfferCheckoutFlowType to and from short JSON strings for Gson. Four known strings map
 * to named constants, and anything else reads as UNKNOWN. On the way out, UNKNOWN and a null value
 * both become the empty string, which in turn reads back as UNKNOWN.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.models.payment.OfferCheckoutFlowType
import com.dravador.models.payment.OfferCheckoutFlowType.CHECKOUT_V1
import com.dravador.models.payment.OfferCheckoutFlowType.SHIPPING_SUMMARY
import com.dravador.models.payment.OfferCheckoutFlowType.SHIPPING_SUMMARY_PAYMENT
import com.dravador.models.payment.OfferCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT
import com.dravador.models.payment.OfferCheckoutFlowType.UNKNOWN
import java.lang.reflect.Type

object OfferCheckoutFlowTypeSerializer : JsonDeserializer<OfferCheckoutFlowType>,
    JsonSerializer<OfferCheckoutFlowType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): OfferCheckoutFlowType {
        // json.asString needs a primitive, so an object or array element throws here instead of
        // reaching UNKNOWN.
        return when (json.asString) {
            "v1" -> CHECKOUT_V1
            "shipping_summary_payment" -> SHIPPING_SUMMARY_PAYMENT
            "shipping_summary" -> SHIPPING_SUMMARY
            "shipping_summary_skippayment" -> SHIPPING_SUMMARY_SKIP_PAYMENT
            else -> UNKNOWN
        }
    }

    override fun serialize(
        src: OfferCheckoutFlowType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The when covers null and each constant with no else, so adding a constant to the enum
        // stops this from compiling until its string is chosen here.
        return JsonPrimitive(
            when (src) {
                null -> ""
                CHECKOUT_V1 -> "v1"
                SHIPPING_SUMMARY_PAYMENT -> "shipping_summary_payment"
                SHIPPING_SUMMARY -> "shipping_summary"
                SHIPPING_SUMMARY_SKIP_PAYMENT -> "shipping_summary_skippayment"
                UNKNOWN -> ""
            }
        )
    }
}
