/*
 * Converts PriceAmountRangeJson to and from a JSON object whose keys min and max may be absent or
 * null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the min and max pair; each bound that is present is parsed by the adapter Moshi
 * returns for MoneyJson, so its required val and currency_code apply.
 */
class PriceAmountRangeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAmountRangeJson>() {
    /**
     * Index 0 is min and index 1 is max, matching the cases below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * Shared by both bounds; "min" only labels Moshi's lookup error.
     */
    private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java, emptySet(), "min")

    /**
     * 42 is the exact length of the result: 21 characters for the prefix, 20 for
     * PriceAmountRangeJson and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PriceAmountRangeJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceAmountRangeJson {
        var min: MoneyJson? = null
        var max: MoneyJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent bound stays null, so an object holding only max gives a bucket
                // with no lower bound.
                0 -> min = nullableMoneyJsonAdapter.fromJson(reader)
                1 -> max = nullableMoneyJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bounds are optional, so {} gives a range with neither bound.
        return PriceAmountRangeJson(
            min = min,
            max = max
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceAmountRangeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes min and then max; a missing bound is written as null or dropped according to
        // serializeNulls.
        writer.beginObject()
        writer.name("min")
        nullableMoneyJsonAdapter.toJson(writer, value_.min)
        writer.name("max")
        nullableMoneyJsonAdapter.toJson(writer, value_.max)
        writer.endObject()
    }
}
