/*
 * Builds a Target from a JSON object: data and params become string maps, and a "target" object
 * nested inside params is parsed by calling deserialize again. Any exception is logged and yields
 * null, so a bad target never throws out of this deserializer. getMap turns each entry into a
 * string with a converter and drops entries that convert to null.
 */
package com.dravador.utils.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dravador.data_model.models.news.Parameters
import com.dravador.data_model.models.news.Target
import com.dravador.utils.json.getJsonObjectValue
import com.dravador.utils.json.getStringValue
import com.dravador.utils.json.ifJsonNullToNull
import timber.log.Timber
import java.lang.reflect.Type

object TargetDeserializer : JsonDeserializer<Target> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Target? {
        val target = try {
            val obj = json.asJsonObject
            val route = obj.getStringValue("route")
            // When absent, mapp_enabled defaults to false, while open_in_app below defaults to
            // true.
            val mappActionEnabled = obj["mapp_enabled"]?.asBoolean ?: false
            // Each data value must read as a string; a nested object makes asString throw, which
            // turns the whole target into null.
            val data = obj.getJsonObjectValue("data")?.asJsonObject.getMap {
                it.asString
            }
            val paramsObj = obj.getJsonObjectValue("params")
            // Nested objects are kept as their JSON text, primitives as strings, and arrays are
            // dropped. For example, {"id":5,"tags":[1],"target":{...}} gives
            // {"id":"5","target":"{...}"}.
            val params = paramsObj.getMap {
                when {
                    it.isJsonObject -> it.toString()
                    it.isJsonPrimitive -> it.asString
                    else -> null
                }
            }
            // A nested target inside params is deserialized recursively
            val parameters = when (val t = paramsObj?.getJsonObjectValue("target")) {
                // A failed nested target returns null from the recursive call rather than
                // throwing, so the outer target still builds.
                null -> Parameters(params, null)
                else -> Parameters(params, deserialize(t, typeOfT, context))
            }
            val url = obj.getStringValue("url")
            val externalUrl = obj.getStringValue("external_url")
            val openInApp = obj["open_in_app"]?.asBoolean ?: true

            Target(
                route = route,
                isMappEnabled = mappActionEnabled,
                data = data,
                params = parameters,
                url = url,
                externalUrl = externalUrl,
                openInApp = openInApp
            )
        } catch (e: Exception) {
            Timber.e(e, "Target Deserialization failed JSON: $json")
            null
        }
        return target
    }

    /**
     * A null receiver gives an empty map, not null. The LinkedHashMap keeps the JSON key order.
     */
    private inline fun JsonObject?.getMap(converter: (JsonElement) -> String?): Map<String, String> {
        return if (this != null) {
            val map = LinkedHashMap<String, String>()
            for (key in keySet()) {
                // A value that becomes null here, or that the converter maps to null, leaves its
                // key out of the map.
                val value = ifJsonNullToNull(get(key))
                val str = value?.let { converter(it) }
                if (str != null) {
                    map[key] = str
                }
            }
            map
        } else emptyMap()
    }
}
