/*
 * Reads and writes the wrapper JSON object, whose single required key, data, holds an array of
 * inventory summaries. The list adapter is built once from a parameterized
 * List<InventorySummaryJson> type, so each element goes through the summary type's own adapter.
 */
package com.dravador.network.json.closetmetrics.inventory.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InventorySummaryContainerJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InventorySummaryContainerJson>() {
    /**
     * Only data is recognized: selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfInventorySummaryJsonAdapter: JsonAdapter<List<InventorySummaryJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InventorySummaryJson::class.java),
            emptySet(), "data")

    /**
     * The capacity of 51 is 21 characters of prefix, 29 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("InventorySummaryContainerJson").append(')')
    }

    override fun fromJson(reader: JsonReader): InventorySummaryContainerJson {
        var data_: List<InventorySummaryJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A data key holding null fails immediately, while an empty array is accepted and
                // gives an empty list.
                0 -> data_ = listOfInventorySummaryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no data key, such as {}, fails here with missingProperty.
        return InventorySummaryContainerJson(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null value is rejected, and the data key is written on every call.
     */
    override fun toJson(writer: JsonWriter, value_: InventorySummaryContainerJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfInventorySummaryJsonAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
