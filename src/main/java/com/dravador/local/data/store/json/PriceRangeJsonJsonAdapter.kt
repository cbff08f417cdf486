/*
 * Converts PriceRangeJson to and from a JSON object with the required keys price_amount_range and
 * display_name.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes one price bucket; the amount range is handled by the adapter Moshi returns for
 * PriceAmountRangeJson, while display_name is read as a plain string.
 */
class PriceRangeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PriceRangeJson>() {
    /**
     * Indices 0 and 1 are the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price_amount_range", "display_name")

    /**
     * The range object itself is required and non-null here, though the bounds inside it may be
     * null.
     */
    private val priceAmountRangeJsonAdapter: JsonAdapter<PriceAmountRangeJson> = moshi.adapter(PriceAmountRangeJson::class.java, emptySet(), "priceAmountRange")

    /**
     * "displayName" only labels Moshi's lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * 36 is the exact length of the result: 21 characters for the prefix, 14 for PriceRangeJson
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PriceRangeJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceRangeJson {
        var priceAmountRange: PriceAmountRangeJson? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for price_amount_range throws unexpectedNull; a malformed range
                // throws from inside the nested adapter.
                0 -> priceAmountRange = priceAmountRangeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceAmountRange", "price_amount_range", reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped with their values so the loop stays on names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are checked after the object closes; for example {"display_name":"Under 25"}
        // throws missingProperty for priceAmountRange.
        return PriceRangeJson(
            priceAmountRange = priceAmountRange ?: throw Util.missingProperty("priceAmountRange", "price_amount_range", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceRangeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the range object first and then the name; neither value can be null.
        writer.beginObject()
        writer.name("price_amount_range")
        priceAmountRangeJsonAdapter.toJson(writer, value_.priceAmountRange)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
