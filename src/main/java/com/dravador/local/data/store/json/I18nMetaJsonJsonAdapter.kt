/*
 * Converts I18nMetaJson to and from a JSON object whose one required key is updated_at; the given
 * Moshi must carry a ZonedDateTime adapter.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class I18nMetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<I18nMetaJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updated_at")

    /**
     * Moshi is asked for this adapter once, when the adapter is built, and every read and write
     * reuses it; the third argument, "date", only labels Moshi's error message if the lookup
     * fails.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    /**
     * The capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * I18nMetaJson and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("I18nMetaJson").append(')')
    }

    override fun fromJson(reader: JsonReader): I18nMetaJson {
        var date: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, here 0 for updated_at, or -1 for any
            // other key; if updated_at appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for updated_at fails here with unexpectedNull, so it is
                // reported apart from a key that never appears.
                0 -> date = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "updated_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the name and its whole value, nested objects included, keeps the
                    // reader on the next name, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves date null, so an empty object fails here with
        // missingProperty rather than building a partial value.
        return I18nMetaJson(
            date = date ?: throw Util.missingProperty("date", "updated_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: I18nMetaJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        zonedDateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
