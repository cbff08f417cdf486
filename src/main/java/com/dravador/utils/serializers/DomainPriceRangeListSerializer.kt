/*
 * Converts a list of PriceRange to and from a JSON array of objects. Each object has display_name
 * and a price_amount_range object holding min and max. Money values are converted through the Gson
 * context, so they follow whatever adapter is registered for Money. Reading is all or nothing: one
 * bad element discards the whole list.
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
import com.dravador.utils.json.getJsonObjectValue
import com.dravador.utils.json.getStringValue
import com.dravador.utils.json.jsonObject
import java.lang.reflect.Type

/**
 * This Serializer is a [JsonDeserializer] for list of [PriceRange]
 */
object DomainPriceRangeListSerializer :
    JsonDeserializer<List<PriceRange>?>,
    JsonSerializer<List<PriceRange>?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<PriceRange>? {
        json?.run {
            // Any exception yields null instead of a partial list, including a non-array input or
            // a missing display_name rejected by requireNotNull.
            try {
                return asJsonArray.map {
                    val jsonObject = it.jsonObject
                    val description = jsonObject?.getStringValue("display_name")
                    val priceRange = jsonObject?.getJsonObjectValue("price_amount_range")
                    val minPriceObject = priceRange?.getJsonObjectValue("min")
                    // With a null context the price becomes null rather than failing.
                    val minPrice = context?.deserialize<Money>(minPriceObject, Money::class.java)
                    val maxPriceObject = priceRange?.getJsonObjectValue("max")
                    val maxPrice = context?.deserialize<Money>(maxPriceObject, Money::class.java)
                    PriceRange(minPrice, maxPrice, requireNotNull(description))
                }
            } catch (exception: Exception) {
                return null
            }
        }
        return null
    }

    override fun serialize(src: List<PriceRange>?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        src?.run {
            val jsonArray = JsonArray()
            src.map {
                val priceRange = JsonObject()
                // min and max are added only when the context returns an element, so a null
                // context leaves price_amount_range as an empty object.
                context?.serialize(it.min, Money::class.java)?.run {
                    priceRange.add(
                        "min",
                        this
                    )
                }
                context?.serialize(it.max, Money::class.java)?.run {
                    priceRange.add(
                        "max",
                        this
                    )
                }
                val item = JsonObject()
                item.add("price_amount_range", priceRange)
                item.addProperty("display_name", it.displayName)

                jsonArray.add(item)
            }
            return jsonArray
        }

        // A null list serializes as Kotlin null, not as an empty array.
        return null
    }
}
