/*
 * Converts OverlayContentType to and from the JSON strings "text", "user" and "brand". Reading
 * never fails: unknown strings and elements that cannot be read as a string both give TEXT.
 * Writing maps each constant back to its string, and a null value to a null element.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.data_model.models.video.overlay.OverlayContentType
import java.lang.reflect.Type

object OverlayContentTypeSerializer : JsonDeserializer<OverlayContentType>, JsonSerializer<OverlayContentType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OverlayContentType {
        // Unknown or unreadable values fall back to TEXT
        return try {
            when (json.asString) {
                "text" -> OverlayContentType.TEXT
                "user" -> OverlayContentType.USER
                "brand" -> OverlayContentType.BRAND
                else -> OverlayContentType.TEXT
            }
        } catch (e: Exception) {
            // Reached when asString throws, for example on a JSON object or array element.
            OverlayContentType.TEXT
        }
    }

    override fun serialize(
        src: OverlayContentType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement? {
        return src?.let {
            JsonPrimitive(
                when (it) {
                    OverlayContentType.BRAND -> "brand"
                    OverlayContentType.USER -> "user"
                    OverlayContentType.TEXT -> "text"
                }
            )
        }
    }
}
