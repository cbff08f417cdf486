/*
 * Reads and writes the EntryTokenJson wrapper with Moshi's streaming API. The nested data object
 * goes to the adapter Moshi returns for EntryTokenDataJson, so all field-level rules live there.
 */
package com.dravador.network.json.user.otp.submit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryTokenJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EntryTokenJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val entryTokenDataJsonAdapter: JsonAdapter<EntryTokenDataJson> =
      moshi.adapter(EntryTokenDataJson::class.java, setOf(), "data")


  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EntryTokenJson").append(')') }

  override fun fromJson(reader: JsonReader): EntryTokenJson {
    reader.beginObject()
    var data_: EntryTokenDataJson? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A data key holding null throws unexpectedNull at once; if data appears twice, the later
        // value replaces the earlier one.
        0 -> data_ = entryTokenDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any other keys have already been skipped, so only a data key that never appeared fails here,
    // with missingProperty.
    return EntryTokenJson(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EntryTokenJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    entryTokenDataJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
