/*
 * Reads instants with Instant.parse and writes them with ISO_INSTANT in UTC, so output always ends
 * in Z and parses back through deserialize. Input that is not a string fails at asString.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object InstantSerializer : JsonDeserializer<Instant>, JsonSerializer<Instant> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?,
    ): Instant {
        return Instant.parse(json.asString)
    }

    override fun serialize(src: Instant, type: Type?, context: JsonSerializationContext?): JsonElement {
        // ISO_INSTANT prints only as many fractional-second digits as needed, in groups of 0, 3, 6
        // or 9.
        return JsonPrimitive(DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC).format(src))
    }
}
