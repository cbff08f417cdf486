/*
 * Maps Money to and from a JSON object holding the amount under "val" and the currency code under
 * "currency_code". Reading resolves the code to a currency through CurrencyUtils and the
 * application object, and fails without one. Writing emits the same two keys, so {"val": 9.99,
 * "currency_code": "USD"} reads and writes back the same.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.application.PMApplication
import com.dravador.data_model.models.Money
import com.dravador.utils.CurrencyUtils
import com.dravador.utils.json.requireBigDecimalValue
import com.dravador.utils.json.requireStringValue
import java.lang.reflect.Type

object MoneySerializer : JsonDeserializer<Money>, JsonSerializer<Money> {
    /**
     * Fetched once, when this object is first used, so the application object must be obtainable
     * by then.
     */
    val application: PMApplication = PMApplication.getApplicationObject()
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Money {
        val jsonObject = json.asJsonObject
        return Money(
            jsonObject.requireBigDecimalValue("val"),
            CurrencyUtils.getCurrency(jsonObject.requireStringValue("currency_code"), application)
                ?: throw IllegalArgumentException("We need currency otherwise everything will fail down the stream.")
        )
    }

    /**
     * A null Money gives a null element rather than an empty object.
     */
    override fun serialize(src: Money?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        if (src == null) return null
        return JsonObject().apply {
            addProperty("val", src.value)
            addProperty("currency_code", src.currency.currencyCode)
        }
    }

}
