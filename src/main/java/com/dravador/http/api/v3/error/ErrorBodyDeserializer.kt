/*
 * Turns error response JSON into an ErrorBody, and deserialize never throws. The error node's
 * error_type is looked up in errorMap, user_message is read as text, and params become a string
 * map through getMap. A missing error node, a non-object root or any exception while reading
 * yields an ErrorInfo with null type and message and empty params.
 */
package com.dravador.http.api.v3.error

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
    ): ErrorBody {

        return try {
            val jsonObject = json.asJsonObject

            val errorNode = jsonObject.getJsonObjectValue("error")
            if (errorNode != null) {
                val errorTypeText = errorNode.getStringValue("error_type")
                val errorType = errorMap[errorTypeText]
                val userMessage = errorNode.getStringValue("user_message")
                // Each param value is read with asString, so an object or array value throws, and
                // the whole body falls back to the empty ErrorInfo.
                val errorParams = getMap(errorNode.getJsonObjectValue("params")) { element -> element.asString }

                ErrorBody(errorInfo = ErrorInfo(errorType, userMessage, errorParams))
            } else {
                ErrorBody(errorInfo = ErrorInfo(errorType = null, userMessage = null, params = emptyMap()))
            }
        } catch (ex: Exception) {
            ErrorBody(errorInfo = ErrorInfo(errorType = null, userMessage = null, params = emptyMap()))
        }
    }

    /**
     * Keeps only entries whose value is non-null JSON and whose converted value is non-null; for
     * example {"a":"x","b":null} becomes {a=x}.
     */
    private fun getMap(jsonObject: JsonObject?, converter: (JsonElement) -> String?): Map<String, String> {
        return if (jsonObject != null) {
            buildMap {
                jsonObject.keySet().forEach { key ->
                    jsonObject.get(key).ifJsonNullToNull()?.let { elem ->
                        converter(elem)?.let { value -> put(key, value) }
                    }
                }
            }
        } else {
            emptyMap()
        }
    }
}
