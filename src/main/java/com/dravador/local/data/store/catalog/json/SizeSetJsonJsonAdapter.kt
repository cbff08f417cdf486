/*
 * Converts size-set JSON objects to SizeSetJson instances and back using Moshi's streaming reader
 * and writer. Field adapters are obtained from the Moshi instance once at construction and reused
 * for every value. fromJson collects each field into a local, checks the required ones after the
 * object closes, and then picks a direct constructor call or a cached reflective call depending on
 * whether tags appeared. toJson writes the same six keys in a fixed order.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SizeSetJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SizeSetJson>() {
    /**
     * Order matters: selectName returns the position in this list, so id is index 0 through tags
     * at 5, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "measurements_chart", "size_chart", "size_systems", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableMeasurementChartJsonAdapter: JsonAdapter<MeasurementChartJson?> =
        moshi.adapter(MeasurementChartJson::class.java, emptySet(), "measurementChart")

    private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
        "sizeChart")

    private val mapOfStringSizesAndSystemJsonAdapter:
            JsonAdapter<Map<String, SizesAndSystemJson>> = moshi.adapter(Types.newParameterizedType(
        Map::class.java, String::class.java, SizesAndSystemJson::class.java), emptySet(),
        "sizeSystems")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<SizeSetJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "SizeSetJson" + ")"

    override fun fromJson(reader: JsonReader): SizeSetJson? {
        var id: String? = null

        var name: String? = null

        var measurementChart: MeasurementChartJson? = null

        var sizeChart: List<List<String>>? = null

        var sizeSystems: Map<String, SizesAndSystemJson>? = null

        var tags: List<String>? = null

        // Bit mask of defaulted parameters: -1 sets every bit, and only bit 5 (0x20, the tags
        // parameter's position) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected; a later occurrence overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, at the reader's
                    // current path, rather than later as a missing property.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    // No null check: an explicit null and an absent key both leave
                    // measurementChart null. The JSON key is measurements_chart.
                    measurementChart = nullableMeasurementChartJsonAdapter.fromJson(reader)
                }

                3 -> {
                    sizeChart = listOfListOfStringAdapter.fromJson(reader)
                    if (sizeChart == null) {
                        throw Util.unexpectedNull("sizeChart", "size_chart", reader)
                    }
                }

                4 -> {
                    sizeSystems = mapOfStringSizesAndSystemJsonAdapter.fromJson(reader)
                    if (sizeSystems == null) {
                        throw Util.unexpectedNull("sizeSystems", "size_systems", reader)
                    }
                }

                5 -> {
                    // Even an explicit null clears the bit, so {"tags": null} yields tags = null
                    // rather than the constructor's default.
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    // Mark the defaulted "tags" parameter as explicitly present.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with tags present, mask0 is 0xffffffdf and the direct call runs; without tags
        // it stays -1 and the reflective path lets the constructor supply the default.
        if (mask0 == 0xffffffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SizeSetJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                measurementChart = measurementChart,
                sizeChart = sizeChart ?: throw Util.missingProperty("sizeChart",
                    "size_chart", reader),
                sizeSystems = sizeSystems ?: throw Util.missingProperty("sizeSystems",
                    "size_systems", reader),
                tags = tags
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor and pass a synthetic marker at
            // the end of the parameter list
            val localConstructor: Constructor<SizeSetJson> = this.constructorRef ?:
                SizeSetJson::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MeasurementChartJson::class.java,
                List::class.java,
                Map::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The missing-property checks run before newInstance, so a missing required key throws
            // the same error on both paths; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                measurementChart,
                sizeChart ?: throw Util.missingProperty("sizeChart", "size_chart", reader),
                sizeSystems ?: throw Util.missingProperty("sizeSystems", "size_systems", reader),
                tags,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SizeSetJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written every time in this order, including measurements_chart and tags
        // when their values are null; the nested adapters decide how a null is emitted.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("measurements_chart")
        nullableMeasurementChartJsonAdapter.toJson(writer, value_.measurementChart)
        writer.name("size_chart")
        listOfListOfStringAdapter.toJson(writer, value_.sizeChart)
        writer.name("size_systems")
        mapOfStringSizesAndSystemJsonAdapter.toJson(writer, value_.sizeSystems)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

}
