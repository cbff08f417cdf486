/*
 * Parses and writes a FacetJson object with the keys total, missing, _type, other and terms, using
 * adapters for ints, strings and the nested term list that it gets from Moshi at construction.
 * fromJson walks the object once, stores each known key in a local and skips unknown ones. It
 * builds the result after endObject, so key order is free. toJson writes all five keys in a fixed
 * order and includes total even when it is 0.
 */
package com.dravador.network.json.facets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacetJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacetJson>() {
    /**
     * Positions 0 to 4 here are the selectName indexes matched in fromJson, so reordering this
     * list without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "missing", "_type",
            "other", "terms")

    /**
     * One Int adapter serves total, missing and other.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * The element type is built with Types.newParameterizedType so that Moshi resolves an adapter
     * for the full List<FacetItemJson> type rather than a raw List.
     */
    private val listOfFacetItemJsonAdapter: JsonAdapter<List<FacetItemJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FacetItemJson::class.java),
        emptySet(), "terms")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FacetJson").append(')')
    }

    override fun fromJson(reader: JsonReader): FacetJson {
        // total starts at 0 instead of null, so a missing key yields 0, but an explicit null still
        // throws below.
        var total = 0
        var missing: Int? = null
        var type: String? = null
        var other: Int? = null
        var terms: List<FacetItemJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> missing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missing",
                        "missing", reader)
                // Errors report the Kotlin name type together with the JSON key _type.
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "_type", reader)
                3 -> other = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other",
                        "other", reader)
                4 -> terms = listOfFacetItemJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("terms", "terms", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here throws missingProperty; for example, an object
        // without terms fails even when the other four keys are present.
        return FacetJson(
            total = total,
            missing = missing ?: throw Util.missingProperty("missing", "missing", reader),
            type = type ?: throw Util.missingProperty("type", "_type", reader),
            other = other ?: throw Util.missingProperty("other", "other", reader),
            terms = terms ?: throw Util.missingProperty("terms", "terms", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacetJson?) {
        // As with items, a null facet throws, and nullSafe() is needed to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("missing")
        intAdapter.toJson(writer, value_.missing)
        writer.name("_type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("other")
        intAdapter.toJson(writer, value_.other)
        writer.name("terms")
        listOfFacetItemJsonAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
