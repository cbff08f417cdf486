/*
 * Moshi adapter for ShowMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShowMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("live_viewer_count")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "liveViewerCount")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShowMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShowMetaJson {
    var liveViewerCount_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> liveViewerCount_ = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShowMetaJson(
        liveViewerCount = liveViewerCount_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShowMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("live_viewer_count")
    nullableIntAdapter.toJson(writer, value_.liveViewerCount)
    writer.endObject()
  }
}
