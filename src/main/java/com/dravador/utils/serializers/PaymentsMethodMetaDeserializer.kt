/*
 * Turns one supported-payment-method entry into a PaymentMethodMeta: a method name, its list of
 * provider strings and its popular banks. The generic lists are parsed through the context with
 * TypeTokens, so their element types survive erasure.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.models.payment.NetBankingDatum
import com.dravador.utils.json.requireStringValue

import java.lang.reflect.Type

object PaymentsMethodMetaDeserializer: JsonDeserializer<PaymentMethodMeta> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOf: Type?,
        deserializationContext: JsonDeserializationContext
    ): PaymentMethodMeta {
        val jsonObj = jsonElement.asJsonObject
        val paymentMethod = jsonObj.requireStringValue("payment_method")
        // The anonymous TypeToken subclass carries the full ArrayList<String> type, which a plain
        // class literal cannot express.
        val providers = deserializationContext.deserialize<ArrayList<String>>(
            jsonObj.getAsJsonArray("payment_providers"),
            object : TypeToken<ArrayList<String>>() {}.type
        )

        // Each bank element is parsed by whatever adapter the Gson instance has for
        // NetBankingDatum.
        val popularBanks = deserializationContext.deserialize<List<NetBankingDatum>>(
            jsonObj.getAsJsonArray("popular_banks"),
            object : TypeToken<List<NetBankingDatum>>() {}.type
        )

        return PaymentMethodMeta(paymentMethod, providers, popularBanks)
    }
}
