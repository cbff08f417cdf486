/*
 * Moshi adapter for StreamTokenJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StreamTokenJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamTokenJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val streamTokenDataJsonAdapter: JsonAdapter<StreamTokenDataJson> = moshi.adapter(StreamTokenDataJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StreamTokenJson").append(')') }

  public override fun fromJson(reader: JsonReader): StreamTokenJson {
    var data_: StreamTokenDataJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = streamTokenDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamTokenJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StreamTokenJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    streamTokenDataJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
