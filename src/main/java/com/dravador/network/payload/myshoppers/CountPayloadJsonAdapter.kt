/*
 * Converts CountPayload to and from a JSON object holding a single "min" integer, and skips any
 * other keys when reading. fromJson records in a bitmask whether "min" was seen. If it was, the
 * plain constructor builds the result. If not, a constructor found by reflection fills in the
 * default, and that constructor is looked up once and then cached in constructorRef.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<CountPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

    /**
     * Cached constructor that applies defaults. Concurrent first calls may each look it up and
     * store an equivalent constructor, and either one works.
     */
    @Volatile
    private var constructorRef: Constructor<CountPayload>? = null

    override fun toString(): String =
            buildString(34) {
                append("GeneratedJsonAdapter(").append("CountPayload").append(')')
            }

    override fun fromJson(reader: JsonReader): CountPayload {
        var min: Int = 0
        // Each bit still set marks a defaulted property that was absent from the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min",
                            "min", reader)
                    // Clears bit 0 so that min counts as supplied. {"min":3} leaves the mask at
                    // 0xfffffffe and takes the direct constructor below, while {} leaves it at -1.
                    mask = mask and (1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == 0xfffffffe.toInt()) {
            return CountPayload(
                min
            )
        }

        // Some properties are missing: let the synthetic constructor apply their defaults
        val localConstructor: Constructor<CountPayload> = this.constructorRef
                ?: CountPayload::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
            min,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value: CountPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.endObject()
    }
}
