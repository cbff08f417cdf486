/*
 * Moshi adapter for ImageSearchSizePayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ImageSearchSizePayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageSearchSizePayloadJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("my_size")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "mySize")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ImageSearchSizePayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): ImageSearchSizePayloadJson {
    var mySize_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mySize_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageSearchSizePayloadJson(
        mySize = mySize_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageSearchSizePayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("my_size")
    nullableBooleanAdapter.toJson(writer, value_.mySize)
    writer.endObject()
  }
}
