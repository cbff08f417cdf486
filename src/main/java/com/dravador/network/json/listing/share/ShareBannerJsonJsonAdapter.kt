/*
 * Moshi adapter for ShareBannerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShareBannerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShareBannerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "bg_color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShareBannerJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShareBannerJson {
    var imageUrl_: String? = null
    var bgColor_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
        1 -> bgColor_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgColor", "bg_color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShareBannerJson(
        imageUrl = imageUrl_ ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        bgColor = bgColor_ ?: throw Util.missingProperty("bgColor", "bg_color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShareBannerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("bg_color")
    stringAdapter.toJson(writer, value_.bgColor)
    writer.endObject()
  }
}
