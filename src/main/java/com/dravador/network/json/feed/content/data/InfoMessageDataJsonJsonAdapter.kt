/*
 * Moshi adapter for InfoMessageDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InfoMessageDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoMessageDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "text")

  private val feedImageJsonAdapter: JsonAdapter<FeedImageJson> = moshi.adapter(FeedImageJson::class.java, emptySet(),
      "image")

  private val feedTextJsonAdapter: JsonAdapter<FeedTextJson> = moshi.adapter(FeedTextJson::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InfoMessageDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): InfoMessageDataJson {
    var image_: FeedImageJson? = null
    var text_: FeedTextJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image_ = feedImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        1 -> text_ = feedTextJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoMessageDataJson(
        image = image_ ?: throw Util.missingProperty("image", "image", reader),
        text = text_ ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoMessageDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    feedImageJsonAdapter.toJson(writer, value_.image)
    writer.name("text")
    feedTextJsonAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
