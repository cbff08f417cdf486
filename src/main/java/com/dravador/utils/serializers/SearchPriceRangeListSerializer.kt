/*
 * Converts a JSON array of price ranges to a list of PriceRange and back. Reading maps each
 * element's "min" and "max" through the context's Money adapter and requires "display_name". If
 * any element fails, the whole list becomes null, and an empty array also reads as null. Writing
 * returns null for a null or empty list. Otherwise it builds one object per range, with min and
 * max delegated to the same Money adapter.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.price.PriceRange
import com.dravador.utils.json.getJsonObject
import com.dravador.utils.json.getStringValue

import java.lang.reflect.Type

object SearchPriceRangeListSerializer: JsonDeserializer<List<PriceRange>?>, JsonSerializer<List<PriceRange>?>  {
    override fun deserialize(
        jsonElement: JsonElement?, typeOf: Type?, deserializationContext: JsonDeserializationContext?
    ): List<PriceRange>? {
        return try {
            // A null element gives null, and a non-array element makes asJsonArray throw, which
            // the catch turns into null.
            jsonElement?.asJsonArray?.map {
                val priceRangeObject = it.getJsonObject()
                // getAsJsonObject returns null for a missing key, and the context then yields a
                // null Money, so a range may lack either bound.
                val minObject = priceRangeObject?.getAsJsonObject("min")
                val min = deserializationContext?.deserialize<Money>(minObject, Money::class.java)
                val maxObject = priceRangeObject?.getAsJsonObject("max")
                val max = deserializationContext?.deserialize<Money>(maxObject, Money::class.java)
                val displayName = priceRangeObject?.getStringValue("display_name")
                // requireNotNull throws for a missing display_name, which drops every range and
                // not just this one. For example, [] reads as null and one valid object reads as a
                // one-item list.
                PriceRange(
                    min = min,
                    max = max,
                    displayName = requireNotNull(displayName)
                )
            }?.takeIf { it.isNotEmpty() }
        } catch (ex: Exception) {
            null
        }
    }

    override fun serialize(
        obj: List<PriceRange>?, type: Type?, jsonSerializationContext: JsonSerializationContext?
    ): JsonElement? {
        // Null and empty lists are treated the same, which matches reading, where an empty array
        // also comes back as null.
        return if (obj.isNullOrEmpty()) {
            null
        } else {
            val priceRangeJsonArray = JsonArray()
            obj.forEach { priceRange ->
                val priceRangeJson = JsonObject()
                // The key is added only when this call yields non-null, which is the case when no
                // context is passed.
                val minPriceJson =
                    jsonSerializationContext?.serialize(priceRange.min, Money::class.java)

                if (minPriceJson != null) {
                    priceRangeJson.add("min", minPriceJson)
                }

                val maxPriceJson =
                    jsonSerializationContext?.serialize(priceRange.max, Money::class.java)

                if (maxPriceJson != null) {
                    priceRangeJson.add("max", maxPriceJson)
                }
                // display_name is always written, mirroring the requireNotNull on the reading
                // side.
                priceRangeJson.addProperty("display_name", priceRange.displayName)
                priceRangeJsonArray.add(priceRangeJson)
            }
            priceRangeJsonArray
        }
    }
}
