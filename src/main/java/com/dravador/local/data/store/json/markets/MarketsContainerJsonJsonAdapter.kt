/*
 * Converts a MarketsContainerJson to and from a JSON object with the keys data, presentation and
 * meta. Each value goes to an adapter that the given Moshi instance supplies at construction.
 * Reading collects the three values in any key order, skips unknown keys, and builds the result
 * only after the object closes. Writing emits the three keys in a fixed order. The key order in
 * options must match the when branches in fromJson.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketsContainerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MarketsContainerJson>() {

    /**
     * selectName returns the index of a matched key (data 0, presentation 1, meta 2) or -1, so
     * reordering these names would send values to the wrong branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "presentation", "meta")

    private val listOfMarketJsonAdapter: JsonAdapter<List<MarketJson>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MarketJson::class.java),
        emptySet(),
        "data",
    )

    private val marketsPresentationJsonAdapter: JsonAdapter<MarketsPresentationJson> = moshi.adapter(
        MarketsPresentationJson::class.java,
        emptySet(),
        "presentation",
    )

    private val marketsMetaJsonAdapter: JsonAdapter<MarketsMetaJson> = moshi.adapter(
        MarketsMetaJson::class.java,
        emptySet(),
        "meta",
    )

    /**
     * 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MarketsContainerJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketsContainerJson {
        var data_: List<MarketJson>? = null
        var presentation: MarketsPresentationJson? = null
        var meta: MarketsMetaJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for any known
            // key throws at once rather than being treated as missing.
            when (reader.selectName(options)) {
                0 -> data_ = listOfMarketJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader,
                )

                1 -> presentation = marketsPresentationJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "presentation",
                    "presentation",
                    reader,
                )

                2 -> meta = marketsMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "meta",
                    "meta",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared are still null here and throw a missing-property error naming
        // both the property and the JSON key.
        return MarketsContainerJson(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            presentation = presentation ?: throw Util.missingProperty(
                "presentation",
                "presentation",
                reader,
            ),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketsContainerJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfMarketJsonAdapter.toJson(writer, value_.data)
        writer.name("presentation")
        marketsPresentationJsonAdapter.toJson(writer, value_.presentation)
        writer.name("meta")
        marketsMetaJsonAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
