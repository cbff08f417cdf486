/*
 * Gson deserializer that turns a server error response into an ErrorBody by reading the nested
 * "error" object's error_type, user_message and params, and keeping that object's raw JSON text. A
 * body with no "error" object, or any Exception while reading it, yields an empty ErrorBody
 * instead of propagating.
 */
package com.dravador.core.error

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dravador.utils.json.getJsonObjectValue
import com.dravador.utils.json.getStringValue
import com.dravador.utils.json.ifJsonNullToNull

import java.lang.reflect.Type

object ErrorBodyDeserializer : JsonDeserializer<ErrorBody> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ErrorBody = try {
        json.asJsonObject.getJsonObjectValue("error")?.let {
            val errorTypeString = it.getStringValue("error_type")
            // A null errorType here lets getErrorDetails fall back to the HTTP status code.
            val errorType = errorMap[errorTypeString]
            val userMessage = it.getStringValue("user_message")
            // asString throws on a nested object or most arrays, so such a param makes the outer
            // catch return an empty ErrorBody, losing the type and message too.
            val params = it.getJsonObjectValue("params").getMap { it.asString }
            ErrorBody(
                errorType = errorType,
                userMessage = userMessage,
                params = params,
                errorJson = it.toString()
            )
        } ?: ErrorBody()
    } catch (e: Exception) {
        ErrorBody()
    }

    /**
     * Builds a string map from the object, skipping entries that ifJsonNullToNull or the converter
     * reduce to null; a null object gives an empty map, so {"a":"x","b":null} gives {a=x}.
     */
    private inline fun JsonObject?.getMap(converter: (JsonElement) -> String?): Map<String, String> =
        this?.let { jsonObject ->
            mutableMapOf<String, String>().apply {
                jsonObject.keySet().forEach { key ->
                    jsonObject.get(key).ifJsonNullToNull()?.let { element ->
                        converter(element)?.let { put(key, it) }
                    }
                }
            }
        } ?: mapOf()


}
