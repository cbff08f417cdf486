/*
 * Reads and writes MarketsMetaJson as a one-key JSON object, mapping the updated_at key to the
 * date property. The value goes through a ZonedDateTime adapter looked up from Moshi at
 * construction. Unknown keys are skipped, and a missing or null updated_at throws instead of
 * yielding a default.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class MarketsMetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MarketsMetaJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of("updated_at")

    /**
     * Construction fails if the Moshi instance cannot supply an adapter for ZonedDateTime, so one
     * must be registered before this adapter is created.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "date",
    )

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MarketsMetaJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketsMetaJson {
        var date: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date",
                    "updated_at",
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
        return MarketsMetaJson(date = date ?: throw Util.missingProperty("date", "updated_at", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MarketsMetaJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        zonedDateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
