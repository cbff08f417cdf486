/*
 * Gson extension helpers that read typed values from a JsonObject by key, treating a missing key
 * and an explicit JSON null alike as absent. Every getter passes through ifJsonNullToNull, then
 * either returns null, substitutes a fallback, or throws via requireNotNull in the require
 * variants. One shared Gson instance backs the reified string conversions.
 */
package com.dravador.utils.json

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

val gson = Gson()

fun JsonObject.getStringValue(key: String): String? = this.get(key).ifJsonNullToNull()?.asString

fun JsonObject.getBooleanValue(key: String, fallback: Boolean = false): Boolean =
    this.get(key).ifJsonNullToNull()?.asBoolean ?: fallback

fun JsonObject.requireStringValue(key: String): String {
    return requireNotNull(this.get(key).ifJsonNullToNull()?.asString) { "Value not found for $key" }
}

fun JsonObject.getIntValue(key: String, fallback: Int = 0): Int = this.get(key).ifJsonNullToNull()?.asInt ?: fallback

fun JsonObject.requireBigDecimalValue(key: String): BigDecimal =
    requireNotNull(this.get(key).ifJsonNullToNull()?.asBigDecimal) { "Value not found to $key" }

fun JsonObject.getJsonObjectValue(key: String): JsonObject? = this.get(key).ifJsonNullToNull()?.asJsonObject

fun JsonObject.getJsonArrayValue(key: String): JsonArray? = this.get(key).ifJsonNullToNull()?.asJsonArray

fun JsonElement.getJsonObject(): JsonObject? = this.ifJsonNullToNull()?.asJsonObject

/**
 * JsonObject.get gives Kotlin null for a missing key; mapping JsonNull as well lets each `?.asX`
 * chain stop in both cases.
 */
fun JsonElement?.ifJsonNullToNull(): JsonElement? = if (this is JsonNull) null else this

/**
 * The anonymous TypeToken subclass keeps the full generic type, so a target such as List<String>
 * is not erased.
 */
inline fun <reified T> String.jsonToObject(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)

inline fun <reified T : Any> T.toJsonString(): String {
    return gson.toJson(this, object : TypeToken<T>() {}.type)
}
