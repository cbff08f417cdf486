/*
 * Moshi adapter for ImageContentJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.media.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageContentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageContentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "default")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ImageContentJson").append(')') }

  public override fun fromJson(reader: JsonReader): ImageContentJson {
    var default_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> default_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageContentJson(
        default = default_ ?: throw Util.missingProperty("default", "default", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageContentJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    stringAdapter.toJson(writer, value_.default)
    writer.endObject()
  }
}
