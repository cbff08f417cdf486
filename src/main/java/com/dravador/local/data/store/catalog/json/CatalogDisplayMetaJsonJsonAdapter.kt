/*
 * Moshi adapter for CatalogDisplayMetaJson that maps the single JSON key updated_at to the date
 * property. Parsing the timestamp itself is left to the ZonedDateTime adapter that the Moshi
 * instance supplies. A Moshi instance without one makes construction of this adapter fail.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class CatalogDisplayMetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogDisplayMetaJson>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("updated_at")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet<Annotation>(), "date")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CatalogDisplayMetaJson").append(')') }

    override fun fromJson(reader: JsonReader): CatalogDisplayMetaJson {
        reader.beginObject()
        var date: ZonedDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "updated_at": null throws unexpectedNull right away. An absent key is caught
                    // after endObject by missingProperty, and any other key is skipped along with
                    // its value.
                    date = zonedDateTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("date", "updated_at", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CatalogDisplayMetaJson(
            date = date ?: throw Util.missingProperty("date", "updated_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogDisplayMetaJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        // Writes the date back under updated_at, so a round trip keeps the JSON name and not the
        // Kotlin property name.
        zonedDateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
