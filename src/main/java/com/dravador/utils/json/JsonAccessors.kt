/*
 * Accessors beside JsonUtils that callers use in other forms: the shared Gson through a function,
 * an element's object view as a property, and the JSON-null check taking the element as an
 * argument. Each reads through the JsonUtils helpers.
 */
package com.dravador.utils.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun getGson(): Gson = gson

/** The element as an object, or null for a JSON null. */
val JsonElement.jsonObject: JsonObject?
    get() = getJsonObject()

@JvmName("ifJsonNullToNullOf")
fun ifJsonNullToNull(element: JsonElement?): JsonElement? = element.ifJsonNullToNull()
