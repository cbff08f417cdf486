/*
 * Converts DomainMetaJson to and from a JSON object whose only recognized key is "updated_at". The
 * timestamp itself is parsed and written by the ZonedDateTime adapter obtained from Moshi. Reading
 * fails if that key is absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

class DomainMetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DomainMetaJson>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
	    "updated_at"
	)

	private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
	    moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

	override fun toString(): String {
		val result = StringBuilder(36)
		result.append("GeneratedJsonAdapter").append('(').append("DomainMetaJson").append(')')
		return result.toString()
	}

	override fun fromJson(reader: JsonReader): DomainMetaJson {
		reader.beginObject()
		var date: ZonedDateTime? = null
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for any other key; unknown keys
			// are skipped so extra fields do not break parsing.
			when (reader.selectName(options)) {
			    -1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					date = zonedDateTimeAdapter.fromJson(reader)
					if (date == null) {
						throw Util.unexpectedNull(
							"date",
							"updated_at",
							reader
						)
					}
				}
			}
		}
		reader.endObject()
		// date stays null only when "updated_at" never appeared, which makes this the missing-key
		// error; a repeated key keeps its last value.
		return DomainMetaJson(
			date ?: throw Util.missingProperty("date", "updated_at", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: DomainMetaJson?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("updated_at")
		zonedDateTimeAdapter.toJson(writer, value_.date)
		writer.endObject()
	}
}
