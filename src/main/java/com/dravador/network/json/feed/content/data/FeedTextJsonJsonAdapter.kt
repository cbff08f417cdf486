/*
 * Moshi adapter for FeedTextJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeedTextJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedTextJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "color")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeedTextJson").append(')') }

  public override fun fromJson(reader: JsonReader): FeedTextJson {
    var text_: String? = null
    var color_: String? = null
    var style_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> color_ = nullableStringAdapter.fromJson(reader)
        2 -> style_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedTextJson(
        text = text_ ?: throw Util.missingProperty("text", "text", reader),
        color = color_,
        style = style_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedTextJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
