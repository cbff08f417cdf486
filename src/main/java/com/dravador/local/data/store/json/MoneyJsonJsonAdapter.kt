/*
 * Converts MoneyJson to and from a JSON object; val and currency_code are required,
 * currency_symbol may be absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes amount objects; the decimal under val stays a string in both directions, so no
 * number parsing or rounding happens in this adapter.
 */
class MoneyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MoneyJson>() {
    /**
     * Indices 0 to 2 in this list are the case numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("val", "currency_code", "currency_symbol")

    /**
     * Serves both val and currency_code; the name "value" only labels Moshi's lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currencySymbol")

    /**
     * 31 is the exact length of the result: 21 characters for the prefix, 9 for MoneyJson and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MoneyJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MoneyJson {
        var value: String? = null
        var currencyCode: String? = null
        var currencySymbol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for val or currency_code throws unexpectedNull at once; a
                // repeated key keeps its last value.
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "val", reader)
                1 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                // currency_symbol may be null or absent, and both leave currencySymbol null.
                2 -> currencySymbol = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Each unknown key is skipped with its value, so extra fields in a domain's
                    // amount object are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing val or currency_code throws missingProperty; for example {"val":"9.99"} fails
        // on currencyCode, while {"val":"9.99","currency_code":"USD"} succeeds with a null symbol.
        return MoneyJson(
            value = value ?: throw Util.missingProperty("value", "val", reader),
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code", reader),
            currencySymbol = currencySymbol
        )
    }

    override fun toJson(writer: JsonWriter, value_: MoneyJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes val, currency_code and currency_symbol in that order; a null symbol is kept or
        // left out according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("val")
        stringAdapter.toJson(writer, value_.value)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("currency_symbol")
        nullableStringAdapter.toJson(writer, value_.currencySymbol)
        writer.endObject()
    }
}
