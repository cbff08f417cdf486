/*
 * Converts CurrencyJson to and from a JSON object with snake_case keys, using Moshi's streaming
 * reader and writer. The constructor gets a String adapter and a Long adapter from Moshi once.
 * fromJson reads the keys in any order into nullable locals, then checks that all five arrived
 * before building the object. toJson writes all five keys in a fixed order. Every field is
 * required and non-null in both directions.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrencyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CurrencyJson>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 4 depend on this
     * order; for example "subunit_to_unit" matches index 3 and is read with longAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency_code",
            "symbol", "symbol_foreign", "subunit_to_unit", "currency_name")

    /**
     * This one adapter reads and writes all four text fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "currencyCode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "subunitToUnit")

    /**
     * The capacity of 34 is exactly the length of the label built here: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CurrencyJson").append(')')
    }

    /**
     * If a key appears twice in the input, the later value wins, because each branch just
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CurrencyJson {
        var currencyCode: String? = null
        var symbol: String? = null
        var symbolForeign: String? = null
        var subunitToUnit: Long? = null
        var currencyName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, and the error names both the Kotlin
                    // property and the JSON key.
                    if (currencyCode == null) throw Util.unexpectedNull("currencyCode",
                            "currency_code", reader)
                }
                1 -> {
                    symbol = stringAdapter.fromJson(reader)
                    if (symbol == null) throw Util.unexpectedNull("symbol", "symbol", reader)
                }
                2 -> {
                    symbolForeign = stringAdapter.fromJson(reader)
                    if (symbolForeign == null) throw Util.unexpectedNull("symbolForeign",
                            "symbol_foreign", reader)
                }
                3 -> {
                    subunitToUnit = longAdapter.fromJson(reader)
                    if (subunitToUnit == null) throw Util.unexpectedNull("subunitToUnit",
                            "subunit_to_unit", reader)
                }
                4 -> {
                    currencyName = stringAdapter.fromJson(reader)
                    if (currencyName == null) {
                        throw Util.unexpectedNull("currencyName", "currency_name", reader)
                    }
                }
                -1 -> {
                    // selectName gives -1 for an unknown key; skipping both its name and its value
                    // leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null, which fails here with
        // missingProperty; the first missing field in constructor order is the one reported.
        var result = CurrencyJson(
                currencyCode = if (currencyCode == null) throw Util.missingProperty("currencyCode",
                        "currency_code", reader) else currencyCode,
                symbol = if (symbol == null) throw Util.missingProperty("symbol", "symbol", reader)
                else symbol,
                symbolForeign = if (symbolForeign == null) throw Util.missingProperty("symbolForeign",
                        "symbol_foreign",
                        reader) else symbolForeign,
                subunitToUnit = if (subunitToUnit == null) throw Util.missingProperty("subunitToUnit",
                        "subunit_to_unit",
                        reader) else subunitToUnit,
                currencyName = if (currencyName == null) throw Util.missingProperty("currencyName",
                        "currency_name",
                        reader) else currencyName)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CurrencyJson?) {
        // This adapter never writes a JSON null; callers must wrap it with nullSafe() to emit one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency_code")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("symbol_foreign")
        stringAdapter.toJson(writer, value_.symbolForeign)
        writer.name("subunit_to_unit")
        // Written as a JSON number, the same form that fromJson reads back at index 3.
        longAdapter.toJson(writer, value_.subunitToUnit)
        writer.name("currency_name")
        stringAdapter.toJson(writer, value_.currencyName)
        writer.endObject()
    }
}
