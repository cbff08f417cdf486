/*
 * Stores a Duration in JSON as a whole number of milliseconds and reads it back the same way.
 * Anything below a millisecond is lost; for example, 1.5 ms serializes as 1.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Duration

object DurationSerializer: JsonDeserializer<Duration>, JsonSerializer<Duration> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?,
    ): Duration {
        return Duration.ofMillis(json.asLong)
    }

    override fun serialize(src: Duration, type: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src.toMillis())
    }
}
