/*
 * Moshi adapter for ImageSearchMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search.image

import com.dravador.network.json.search.image.ImageMetaJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageSearchMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageSearchMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next_max_id", "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextMaxId")

  private val imageMetaJsonAdapter: JsonAdapter<ImageMetaJson> = moshi.adapter(ImageMetaJson::class.java, emptySet(),
      "image")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ImageSearchMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): ImageSearchMetaJson {
    var nextMaxId_: String? = null
    var image_: ImageMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nextMaxId_ = nullableStringAdapter.fromJson(reader)
        1 -> image_ = imageMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageSearchMetaJson(
        nextMaxId = nextMaxId_,
        image = image_ ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageSearchMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_max_id")
    nullableStringAdapter.toJson(writer, value_.nextMaxId)
    writer.name("image")
    imageMetaJsonAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
