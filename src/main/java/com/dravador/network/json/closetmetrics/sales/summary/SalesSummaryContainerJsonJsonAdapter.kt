/*
 * Reads and writes the JSON object {"data": [...]} as a SalesSummaryContainerJson. The list
 * adapter is built once from the Moshi instance and reused for both directions. Reading fills a
 * nullable local, skips unknown keys and requires "data" once the object ends.
 */
package com.dravador.network.json.closetmetrics.sales.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SalesSummaryContainerJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<SalesSummaryContainerJson>() {
    /**
     * Index 0 of this table is "data", and selectName returns that index when the key matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The element type is resolved through Moshi, so each element uses whatever adapter is
     * registered for SalesSummaryJson. "data" appears in error paths.
     */
    private val listOfSalesSummaryJsonAdapter: JsonAdapter<List<SalesSummaryJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SalesSummaryJson::class.java
            ),
            emptySet(),
            "data"
        )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SalesSummaryContainerJson").append(')')
    }

    override fun fromJson(reader: JsonReader): SalesSummaryContainerJson {
        var data_: List<SalesSummaryJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which the -1 branch then skips.
            when (reader.selectName(options)) {
                // A JSON null for "data" fails at this point. An absent key is caught later, after
                // endObject.
                0 -> data_ = listOfSalesSummaryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the object contained no "data" key, so an input of {} never produces a
        // container.
        return SalesSummaryContainerJson(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Writing a null value is rejected, so callers must use nullSafe() if they need nullable
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: SalesSummaryContainerJson?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        listOfSalesSummaryJsonAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
