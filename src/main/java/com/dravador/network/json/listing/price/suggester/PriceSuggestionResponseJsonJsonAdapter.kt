/*
 * Reads and writes PriceSuggestionResponseJson objects with a required "data" list of
 * ListingSummaryJsonImpl and an optional "meta" object. fromJson accepts the keys in any order,
 * skips unknown ones, and builds the result only after endObject. toJson always writes both keys.
 * Moshi supplies a List adapter for the elements and a nullable adapter for meta.
 */
package com.dravador.network.json.listing.price.suggester

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriceSuggestionResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PriceSuggestionResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * The parameterized List<ListingSummaryJsonImpl> type lets Moshi pick the element adapter for
     * each listing.
     */
    private val listOfListingSummaryJsonImplAdapter: JsonAdapter<List<ListingSummaryJsonImpl>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ListingSummaryJsonImpl::class.java),
            emptySet(),
            "data",
        )

    private val nullablePriceSuggestionMetaJsonAdapter: JsonAdapter<PriceSuggestionMetaJson?> =
        moshi.adapter(PriceSuggestionMetaJson::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): PriceSuggestionResponseJson {
        reader.beginObject()
        var data: List<ListingSummaryJsonImpl>? = null
        var meta: PriceSuggestionMetaJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "data" is required: a JSON null throws unexpectedNull, which reports the
                // property as "data_".
                0 ->
                    data = listOfListingSummaryJsonImplAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                // A meta that is absent or JSON null becomes null in the result; neither case
                // throws.
                1 -> meta = nullablePriceSuggestionMetaJsonAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent data throws missingProperty. For example, {"meta":null} fails, while
        // {"data":[]} succeeds with an empty list and a null meta.
        return PriceSuggestionResponseJson(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            meta = meta,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceSuggestionResponseJson?) {
        // Null responses are rejected; callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data").also {
            listOfListingSummaryJsonImplAdapter.toJson(writer, value_.data)
        }
        // The "meta" name is written even when the value is null, and the null value is handed to
        // the nullable adapter.
        writer.name("meta").also {
            nullablePriceSuggestionMetaJsonAdapter.toJson(writer, value_.meta)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceSuggestionResponseJson)"
}
