/*
 * Moshi adapter for ShowIdContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShowIdContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowIdContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "showId")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ShowIdContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShowIdContainerJson {
    var showId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> showId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showId", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShowIdContainerJson(
        showId = showId_ ?: throw Util.missingProperty("showId", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShowIdContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    stringAdapter.toJson(writer, value_.showId)
    writer.endObject()
  }
}
