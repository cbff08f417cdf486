/*
 * Converts I18nDataJson to and from a JSON object with the required lists countries and
 * currencies.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Both lists are required. An empty list is accepted; only an absent key or a JSON null fails.
 */
class I18nDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<I18nDataJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countries", "currencies")

    /**
     * Each element goes through the CountryJson adapter this Moshi resolves at construction, so an
     * error in any country fails the whole document.
     */
    private val listOfCountryJsonAdapter: JsonAdapter<List<CountryJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, CountryJson::class.java), emptySet(), "countries")

    private val listOfCurrencyJsonAdapter: JsonAdapter<List<CurrencyJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, CurrencyJson::class.java), emptySet(), "currencies")

    /**
     * 34 is the exact length: 21 for the prefix, 12 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("I18nDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): I18nDataJson {
        var countries: List<CountryJson>? = null
        var currencies: List<CurrencyJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either list throws at once and is never stored as an empty list.
                0 -> countries = listOfCountryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries", "countries", reader)
                1 -> currencies = listOfCurrencyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencies", "currencies", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks for missing keys run after endObject. {"countries": []} is read fully and
        // then fails because currencies is absent.
        return I18nDataJson(
            countries = countries ?: throw Util.missingProperty("countries", "countries", reader),
            currencies = currencies ?: throw Util.missingProperty("currencies", "currencies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: I18nDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // countries is always written before currencies.
        writer.beginObject()
        writer.name("countries")
        listOfCountryJsonAdapter.toJson(writer, value_.countries)
        writer.name("currencies")
        listOfCurrencyJsonAdapter.toJson(writer, value_.currencies)
        writer.endObject()
    }
}
