/*
 * Turns OrderRequestFilters into the JSON body of an order query, adding only the filters that are
 * set. A filter with neither status nor sold date gives an empty object {}, and a null filter
 * gives null.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.my.orders.models.OrderRequestFilters
import java.lang.reflect.Type
import java.time.Instant

object OrderRequestFiltersSerializer : JsonSerializer<OrderRequestFilters> {
    override fun serialize(src: OrderRequestFilters?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        if (src == null) {
            return null
        }
        val requestObject = JsonObject()
        // The status is sent as a one-element array, so a value v is written as "status": [v].
        src.orderStatus?.value?.let { status ->
            val statusArray = JsonArray().apply {
                add(status)
            }
            requestObject.add("status", statusArray)
        }
        src.soldDate?.let { range ->
            val start = context?.serialize(range.start, Instant::class.java)
            val end = context?.serialize(range.end, Instant::class.java)
            requestObject.add("sold_date", JsonObject().apply {
                add("start", start)
                add("end", end)
            })
        }

        return requestObject
    }
}
