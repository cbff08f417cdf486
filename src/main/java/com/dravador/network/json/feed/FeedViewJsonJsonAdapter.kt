/*
 * Converts a JSON object with one required "layout" key to and from FeedViewJson, passing the
 * layout value to the FeedLayoutJson adapter that Moshi supplies. When reading, keys may come in
 * any order and unknown keys are skipped. A null or missing layout throws. When writing, the
 * "layout" key is always emitted.
 */
package com.dravador.network.json.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedViewJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedViewJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("layout")

    private val feedLayoutJsonAdapter: JsonAdapter<FeedLayoutJson> =
            moshi.adapter(FeedLayoutJson::class.java, emptySet(), "layout")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FeedViewJson").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedViewJson {
        var layout: FeedLayoutJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "layout" appears twice, the later value replaces the earlier one. An explicit
                // JSON null fails here rather than being kept.
                0 -> layout = feedLayoutJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the whole object is consumed, so an object without "layout"
        // throws a missing-property error naming that key.
        return FeedViewJson(
            layout = layout ?: throw Util.missingProperty("layout", "layout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedViewJson?) {
        // Null input is rejected instead of being written as JSON null. Callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout")
        feedLayoutJsonAdapter.toJson(writer, value_.layout)
        writer.endObject()
    }
}
