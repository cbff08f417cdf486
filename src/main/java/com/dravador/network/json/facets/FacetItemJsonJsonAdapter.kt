/*
 * Reads and writes a FacetItemJson as a JSON object with the keys count and term, using Moshi's
 * stream reader and writer. fromJson stores each field in a nullable local while it walks the
 * object and builds the item only after endObject, so key order does not matter. toJson writes
 * count and then term.
 */
package com.dravador.network.json.facets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacetItemJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacetItemJson>() {
    /**
     * The order of this list sets the selectName results: count is 0, term is 1, and any other
     * name is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "term")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "term")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FacetItemJson").append(')')
    }

    override fun fromJson(reader: JsonReader): FacetItemJson {
        var count: Int? = null
        var term: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null value throws unexpectedNull, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
                1 -> term = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included, so
                    // unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty; for example,
        // {"count":3} fails on term.
        return FacetItemJson(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            term = term ?: throw Util.missingProperty("term", "term", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacetItemJson?) {
        // A null item is refused, so callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }
}
