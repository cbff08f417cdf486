/*
 * Reads and writes SearchContext as a JSON object with the keys channelType and channelGroup.
 * fromJson records in a bitmask which keys it saw. When a key is missing, it builds the object
 * through the Kotlin defaults constructor, which it finds by reflection once and caches in
 * constructorRef.
 */
package com.dravador.network.payload.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchContextJsonAdapter(moshi: Moshi) : JsonAdapter<SearchContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelType", "channelGroup")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "channelType")

    override fun toString(): String {
        StringBuilder(35).let { sb ->
            sb.append("GeneratedJsonAdapter(").append("SearchContext").append(')')
            return sb.toString()
        }
    }

    /**
     * This cache is shared between threads. Volatile makes a stored constructor visible to other
     * threads, though two first calls may both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<SearchContext>? = null

    override fun fromJson(reader: JsonReader): SearchContext {
        var channelType: String? = null
        var channelGroup: String? = null
        // Starts with every bit set. Bit 0 stands for channelType and bit 1 for channelGroup, and
        // a bit is cleared once its key is read, even when the value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    channelGroup = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // With both keys read, -1 and ~1 gives -2, then -2 and ~2 gives -4, so -4 means no
        // parameter needs a default.
        return if (mask == -4) {
            // All defaulted parameters were read; use the constructor directly.
            SearchContext(channelType, channelGroup)
        } else {
            // Lazy lookup of the defaults constructor
        val localConstructor: Constructor<SearchContext> = this.constructorRef ?: SearchContext::class.java.getDeclaredConstructor(
            String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
            // The set bits tell the constructor which parameters to default. With only channelType
            // present the mask is -2, so channelGroup gets null.
            localConstructor.newInstance(channelType, channelGroup, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchContext?) {
        // Both names are written every time, and whether a null value then appears depends on the
        // writer's serializeNulls setting.
        value_ ?: throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("channelType")
        nullableStringAdapter.toJson(writer, value_.channelType)
        writer.name("channelGroup")
        nullableStringAdapter.toJson(writer, value_.channelGroup)
        writer.endObject()
    }
}
