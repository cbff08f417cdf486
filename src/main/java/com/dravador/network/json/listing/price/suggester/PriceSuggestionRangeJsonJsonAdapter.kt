/*
 * Reads and writes a JSON object holding two required money values, "min" and "max", as a
 * PriceSuggestionRangeJson. One MoneyJson adapter from Moshi handles both values. fromJson accepts
 * the keys in any order and skips unknown keys. It throws if either value is null or missing.
 * toJson always writes both keys.
 */
package com.dravador.network.json.listing.price.suggester

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceSuggestionRangeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PriceSuggestionRangeJson>() {
    /**
     * Option index 0 is "min" and index 1 is "max", matching the when branches in fromJson;
     * reordering these names would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * One adapter serves both fields because both have the MoneyJson type.
     */
    private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
        moshi.adapter(MoneyJson::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): PriceSuggestionRangeJson {
        reader.beginObject()
        var min: MoneyJson? = null
        var max: MoneyJson? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its value are
            // skipped. A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 ->
                    min = moneyJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("min", "min", reader)
                1 ->
                    max = moneyJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("max", "max", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty here, which
        // is distinct from the unexpectedNull thrown above for an explicit JSON null; for example
        // {"min":{...}} alone fails on max.
        return PriceSuggestionRangeJson(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceSuggestionRangeJson?) {
        // A null range cannot be written here; callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min").also {
            moneyJsonAdapter.toJson(writer, value_.min)
        }
        writer.name("max").also {
            moneyJsonAdapter.toJson(writer, value_.max)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceSuggestionRangeJson)"
}
