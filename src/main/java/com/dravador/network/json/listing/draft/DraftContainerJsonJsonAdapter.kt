/*
 * Moshi adapter for DraftContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.draft

import com.dravador.network.json.listing.draft.details.DraftDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DraftContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DraftContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val draftDetailsJsonAdapter: JsonAdapter<DraftDetailsJson> = moshi.adapter(DraftDetailsJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DraftContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): DraftContainerJson {
    var data_: DraftDetailsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = draftDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DraftContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DraftContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    draftDetailsJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
