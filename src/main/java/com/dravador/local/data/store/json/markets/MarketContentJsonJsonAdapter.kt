/*
 * Reads and writes MarketContentJson as a JSON object with keys type, count and data, and hands
 * each value to an adapter taken from Moshi at construction. fromJson accepts the keys in any
 * order, skips unknown ones, and requires all three to be present and non-null. toJson writes them
 * in the order type, count, data.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketContentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MarketContentJson>() {

    /**
     * The index order here must stay in step with the when branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "count", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * The list type is List parameterized with MarketContentContainerJson, so Moshi reads each
     * element through that type's adapter.
     */
    private val listOfMarketContentContainerJsonAdapter:
            JsonAdapter<List<MarketContentContainerJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MarketContentContainerJson::class.java), emptySet(), "data")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("MarketContentJson").append(')')
        }

    override fun fromJson(reader: JsonReader): MarketContentJson {
        var type: String? = null
        var count: Int? = null
        var data: List<MarketContentContainerJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)

                // A null count throws here instead of defaulting to zero.
                1 ->
                    count = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)

                // Util receives data_ as the property name and data as the JSON key. An empty
                // array is accepted here, and only null is rejected.
                2 ->
                    data = this.listOfMarketContentContainerJsonAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only here, after endObject. For input {"type":"a","data":[]},
        // the count check throws missingProperty.
        return MarketContentJson(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: MarketContentJson?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, `value_`.type)
        writer.name("count")
        this.intAdapter.toJson(writer, `value_`.count)
        writer.name("data")
        // The list adapter writes a JSON array with the elements in the list's order.
        this.listOfMarketContentContainerJsonAdapter.toJson(writer, `value_`.data)
        writer.endObject()
    }
}
