/*
 * Moshi adapter for VideoContentJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.media.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoContentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoContentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("360p", "720p")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "videoUrl360")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VideoContentJson").append(')') }

  public override fun fromJson(reader: JsonReader): VideoContentJson {
    var videoUrl360_: String? = null
    var videoUrl720_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> videoUrl360_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl360", "360p", reader)
        1 -> videoUrl720_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl720", "720p", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoContentJson(
        videoUrl360 = videoUrl360_ ?: throw Util.missingProperty("videoUrl360", "360p", reader),
        videoUrl720 = videoUrl720_ ?: throw Util.missingProperty("videoUrl720", "720p", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoContentJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("360p")
    stringAdapter.toJson(writer, value_.videoUrl360)
    writer.name("720p")
    stringAdapter.toJson(writer, value_.videoUrl720)
    writer.endObject()
  }
}
