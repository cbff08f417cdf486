/*
 * Reads and writes PoshColorJson as a JSON object with string keys "name" and "rgb". fromJson
 * loops over the object, stores each recognised value, skips any other key with its value, and
 * after the closing brace builds the object, throwing if either key was missing. toJson writes
 * name then rgb.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PoshColorJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PoshColorJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "rgb")

    /**
     * A single string adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PoshColorJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PoshColorJson {
        var name: String? = null
        var rgb: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws immediately instead of being treated
                // as absent.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> rgb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rgb", "rgb",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, which missingProperty reports.
        return PoshColorJson(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                rgb = rgb ?: throw Util.missingProperty("rgb", "rgb", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PoshColorJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("rgb")
        stringAdapter.toJson(writer, value_.rgb)
        writer.endObject()
    }
}
