/*
 * Converts StateJson to and from a JSON object with the keys code and display_name, using Moshi's
 * streaming reader and writer; both are required.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes one state entry; both code and display_name must be present and non-null, or
 * fromJson throws.
 */
class StateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StateJson>() {
    /**
     * Index 0 is code and index 1 is display_name, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "display_name")

    /**
     * Used for both keys; "code" only labels Moshi's lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * 31 is the exact length of the result: 21 characters for the prefix, 9 for StateJson and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StateJson").append(')')
    }

    override fun fromJson(reader: JsonReader): StateJson {
        var code: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws unexpectedNull at once; a repeated key
                // keeps its last value.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped with their values, so extra fields in a country's
                    // state list are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key not seen by the time the object closes throws missingProperty; for example
        // {"code":"CA"} fails on displayName.
        return StateJson(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StateJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes code and then display_name, both always non-null.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
