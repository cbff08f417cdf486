/*
 * Maps OfferPresentation to and from a JSON object whose only field is checkout_flow_type. The
 * field itself is not parsed here. Both directions hand it to the Gson context, which applies
 * whatever adapter the Gson instance has for OfferCheckoutFlowType.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.models.payment.OfferCheckoutFlowType
import com.dravador.models.payment.OfferPresentation
import java.lang.reflect.Type

object OfferPresentationSerializer : JsonDeserializer<OfferPresentation>, JsonSerializer<OfferPresentation> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): OfferPresentation {
        val response = json.asJsonObject
        return OfferPresentation(
            checkoutFlowType = context.deserialize(response["checkout_flow_type"], OfferCheckoutFlowType::class.java),
        )
    }

    override fun serialize(
        src: OfferPresentation?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().also {
        // A null src still produces an object, with the field serialized from a null value.
        it.add("checkout_flow_type", context.serialize(src?.checkoutFlowType))
    }
}
