/*
 * Reads the container meta object by parsing its "supported_payment_methods" array into a list of
 * PaymentMethodMeta and wrapping that list in PaymentMethodsContainer.Meta.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.payment.management.model.PaymentMethodsContainer

import java.lang.reflect.Type

object PaymentsMethodsContainerMetaDeserializer: JsonDeserializer<PaymentMethodsContainer.Meta>  {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOf: Type?,
        deserializationContext: JsonDeserializationContext
    ): PaymentMethodsContainer.Meta {
        val jsonObj = jsonElement.asJsonObject
        // The TypeToken keeps the element type, so each entry goes through whatever adapter the
        // Gson instance has for PaymentMethodMeta.
        val paymentMethodMetaList = deserializationContext.deserialize<ArrayList<PaymentMethodMeta>>(
            jsonObj.getAsJsonArray("supported_payment_methods"),
            object : TypeToken<ArrayList<PaymentMethodMeta>>() {}.type
        )

        return PaymentMethodsContainer.Meta(paymentMethodMetaList)
    }
}
