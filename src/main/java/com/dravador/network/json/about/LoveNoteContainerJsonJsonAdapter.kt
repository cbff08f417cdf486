/*
 * Moshi adapter for LoveNoteContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.about

import com.dravador.network.json.about.LoveNoteJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LoveNoteContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoveNoteContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfLoveNoteJsonAdapter: JsonAdapter<List<LoveNoteJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, LoveNoteJson::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LoveNoteContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): LoveNoteContainerJson {
    var data_: List<LoveNoteJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfLoveNoteJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoveNoteContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoveNoteContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfLoveNoteJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
