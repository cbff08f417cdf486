/*
 * Reads a JSON array into a List, dropping each element that does not decode (a missing required
 * key, a wrong type) instead of failing the whole response, so one bad item does not empty a feed.
 * Writing goes to Moshi's own list adapter. Its Factory is registered first in the app's Moshi.
 */
package com.dravador.network.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import javax.inject.Inject
import timber.log.Timber

class SkipBadElementsListAdapter<T>(
    private val elementAdapter: JsonAdapter<T>,
    private val listAdapter: JsonAdapter<List<T>>
) : JsonAdapter<List<T>>() {

    override fun fromJson(reader: JsonReader): List<T>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val result = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            val value = reader.readJsonValue()
            try {
                elementAdapter.fromJsonValue(value)?.let { result.add(it) }
            } catch (e: JsonDataException) {
                Timber.w(e, "Skipping a list element that does not decode")
            }
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: List<T>?) {
        listAdapter.toJson(writer, value)
    }

    class Factory @Inject constructor() : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (annotations.isNotEmpty() || type !is java.lang.reflect.ParameterizedType || Types.getRawType(type) != List::class.java) {
                return null
            }
            val elementType = Types.collectionElementType(type, List::class.java)
            return SkipBadElementsListAdapter<Any?>(
                moshi.adapter(elementType),
                moshi.nextAdapter(this, type, annotations)
            )
        }
    }
}
