/*
 * Reads and writes GlobalFeaturesJson as a JSON object whose only recognised key, "color", holds
 * an optional list of strings. fromJson tracks in a bit mask whether that key appeared, then
 * builds the object through the ordinary constructor or, if the key was absent, through the Kotlin
 * default-argument constructor, which it looks up by reflection once and caches. toJson writes the
 * "color" name followed by whatever the list adapter emits.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalFeaturesJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalFeaturesJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "color")

    @Volatile
    private var constructorRef: Constructor<GlobalFeaturesJson>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GlobalFeaturesJson").append(')')
    }

    override fun fromJson(reader: JsonReader): GlobalFeaturesJson {
        var color: List<String>? = null
        // All bits start set, marking every parameter as still needing its default; reading color
        // clears bit 0, turning -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = nullableListOfStringAdapter.fromJson(reader)
                    // A JSON null for color still clears the bit, so an explicit null counts as
                    // supplied and is never replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Anything but -2 means color never appeared; the mask then tells the synthetic
        // constructor to apply color's declared default.
        if (mask0 != -2) {
            val localConstructor: Constructor<GlobalFeaturesJson> = constructorRef ?:
            GlobalFeaturesJson::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                color,
                mask0,
                null)
        } else {
            return GlobalFeaturesJson(
                color)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GlobalFeaturesJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableListOfStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
