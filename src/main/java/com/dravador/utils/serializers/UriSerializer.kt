/*
 * Round-trips android.net.Uri through a one-key JSON object, so a Uri whose string form is a/b is
 * written as {"path":"a/b"} and read back with Uri.parse.
 */
package com.dravador.utils.serializers

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.utils.json.requireStringValue
import java.lang.reflect.Type

/**
 * Serializes Uri with key 'path' as key and uri.toString as the value
 * Deserializes Uri accordingly
 */
object UriSerializer:JsonSerializer<Uri>,JsonDeserializer<Uri>{
    private const val KEY = "path"

    override fun serialize(uri: Uri, type: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().also {
            it.addProperty(KEY,uri.toString())
        }
    }

    override fun deserialize(
        src: JsonElement,
        srcType: Type?,
        context: JsonDeserializationContext?
    ): Uri {
        // The input must be a JSON object; a bare JSON string makes asJsonObject throw, so values
        // must be stored in the wrapped form that serialize writes.
        val jsonObject = src.asJsonObject
        val uriAsString = jsonObject.requireStringValue(KEY)
        return Uri.parse(uriAsString)
    }
}
