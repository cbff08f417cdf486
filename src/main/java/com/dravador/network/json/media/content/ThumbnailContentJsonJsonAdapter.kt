/*
 * Moshi adapter for ThumbnailContentJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.media.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ThumbnailContentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThumbnailContentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("img_url_small", "img_url_large")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "urlSmall")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ThumbnailContentJson").append(')') }

  public override fun fromJson(reader: JsonReader): ThumbnailContentJson {
    var urlSmall_: String? = null
    var urlLarge_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urlSmall_ = nullableStringAdapter.fromJson(reader)
        1 -> urlLarge_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThumbnailContentJson(
        urlSmall = urlSmall_,
        urlLarge = urlLarge_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThumbnailContentJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img_url_small")
    nullableStringAdapter.toJson(writer, value_.urlSmall)
    writer.name("img_url_large")
    nullableStringAdapter.toJson(writer, value_.urlLarge)
    writer.endObject()
  }
}
