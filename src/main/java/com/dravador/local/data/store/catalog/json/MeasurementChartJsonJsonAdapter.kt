/*
 * Converts MeasurementChartJson to and from a JSON object whose keys "inches", "centimeters" and
 * "size_systems" each hold a list of string lists. fromJson collects the three values into locals,
 * skipping unknown keys, and builds the object only after the closing brace so it can check that
 * every key arrived. A key given as JSON null fails at once with unexpectedNull, while a key that
 * never appears fails afterward with missingProperty naming both the Kotlin property and the JSON
 * key. toJson writes the three keys in a fixed order.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeasurementChartJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MeasurementChartJson>() {
    /**
     * selectName returns the index of the matched name in this order, so the when branches 0, 1
     * and 2 must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inches", "centimeters",
            "size_systems")

    /**
     * One adapter serves all three properties because they share the same nested list type.
     */
    private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
                String::class.java)), emptySet(), "inches")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MeasurementChartJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MeasurementChartJson {
        var inches: List<List<String>>? = null
        var centimeters: List<List<String>>? = null
        var measurementSizeSystem: List<List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> inches = listOfListOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inches", "inches", reader)
                1 -> centimeters = listOfListOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("centimeters", "centimeters", reader)
                2 -> measurementSizeSystem = listOfListOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("measurementSizeSystem", "size_systems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MeasurementChartJson(
                inches = inches ?: throw Util.missingProperty("inches", "inches", reader),
                centimeters = centimeters ?: throw Util.missingProperty("centimeters",
                        "centimeters", reader),
                measurementSizeSystem = measurementSizeSystem ?: throw
                Util.missingProperty("measurementSizeSystem", "size_systems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MeasurementChartJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inches")
        listOfListOfStringAdapter.toJson(writer, value_.inches)
        writer.name("centimeters")
        listOfListOfStringAdapter.toJson(writer, value_.centimeters)
        writer.name("size_systems")
        listOfListOfStringAdapter.toJson(writer, value_.measurementSizeSystem)
        writer.endObject()
    }
}
