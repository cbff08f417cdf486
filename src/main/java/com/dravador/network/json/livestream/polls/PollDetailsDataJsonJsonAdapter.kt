/*
 * Moshi adapter for PollDetailsDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.network.json.livestream.polls.PollDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PollDetailsDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollDetailsDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val pollDetailsJsonAdapter: JsonAdapter<PollDetailsJson> = moshi.adapter(PollDetailsJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PollDetailsDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): PollDetailsDataJson {
    var data_: PollDetailsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = pollDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PollDetailsDataJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollDetailsDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    pollDetailsJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
