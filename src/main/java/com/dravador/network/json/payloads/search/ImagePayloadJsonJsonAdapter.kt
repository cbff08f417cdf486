/*
 * Moshi adapter for ImagePayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.json.search.image.BoundingBoxWrapperJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ImagePayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImagePayloadJson>() {
  /**
   * selectName returns a name's index in this list, so the order here must match the when branches
   * in fromJson: listing_id is 0, file is 1 and box_data is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listing_id", "file", "box_data")

  /**
   * One nullable String adapter serves both listing_id and file; the last argument is only the
   * property name Moshi uses in its error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "listingId")

  private val nullableBoundingBoxWrapperJsonAdapter: JsonAdapter<BoundingBoxWrapperJson?> = moshi.adapter(BoundingBoxWrapperJson::class.java, emptySet(),
      "box_data")

  /**
   * Capacity 38 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 16 of
   * "ImagePayloadJson" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ImagePayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): ImagePayloadJson {
    // Every field is nullable, so a missing key and an explicit JSON null both leave the field
    // null, and this method never rejects an object for lacking a key; a repeated key keeps its
    // last value.
    var listingId_: String? = null
    var file_: String? = null
    var box_data_: BoundingBoxWrapperJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> listingId_ = nullableStringAdapter.fromJson(reader)
        1 -> file_ = nullableStringAdapter.fromJson(reader)
        2 -> box_data_ = nullableBoundingBoxWrapperJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImagePayloadJson(
        listingId = listingId_,
        file = file_,
        box_data = box_data_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImagePayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing_id")
    nullableStringAdapter.toJson(writer, value_.listingId)
    writer.name("file")
    nullableStringAdapter.toJson(writer, value_.file)
    writer.name("box_data")
    nullableBoundingBoxWrapperJsonAdapter.toJson(writer, value_.box_data)
    writer.endObject()
  }
}
