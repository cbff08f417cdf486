/*
 * Converts CountryOfOrigin to and from a JSON object with the keys id, display_name and default,
 * mapping the Kotlin property names to snake_case by hand. Both directions use the same three
 * keys, so a serialized value reads back with the same fields.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.utils.json.getBooleanValue
import com.dravador.utils.json.requireStringValue
import java.lang.reflect.Type

object CountryOfOriginSerializer : JsonDeserializer<CountryOfOrigin>,
    JsonSerializer<CountryOfOrigin> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): CountryOfOrigin {
        // Input that is not an object throws at asJsonObject; false is the fallback passed to
        // getBooleanValue when reading default.
        return json.asJsonObject.run {
            CountryOfOrigin(
                id = requireStringValue("id"),
                displayName = requireStringValue("display_name"),
                default = getBooleanValue("default", false),
            )
        }
    }

    override fun serialize(src: CountryOfOrigin, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonObject().apply {
            addProperty("id", src.id)
            addProperty("display_name", src.displayName)
            addProperty("default", src.default)
        }
    }
}
