/*
 * Moshi adapter for ImageSearchResponseJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search.image

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ImageSearchResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageSearchResponseJson>() {
  /**
   * Index 0 is data and index 1 is meta, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  /**
   * Elements are read by whatever adapter Moshi resolves for ListingSummaryJsonImpl. An exception
   * inside any one listing aborts the whole response.
   */
  private val listOfListingSummaryJsonImplAdapter: JsonAdapter<List<ListingSummaryJsonImpl>> = moshi.adapter(Types.newParameterizedType(List::class.java, ListingSummaryJsonImpl::class.java), emptySet(),
      "data")

  private val imageSearchMetaJsonAdapter: JsonAdapter<ImageSearchMetaJson> = moshi.adapter(ImageSearchMetaJson::class.java, emptySet(),
      "meta")

  /**
   * The capacity 45 is 21 for the prefix, 23 for ImageSearchResponseJson and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ImageSearchResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): ImageSearchResponseJson {
    var data_: List<ListingSummaryJsonImpl>? = null
    var meta_: ImageSearchMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "data": [] gives an empty list, while "data": null throws. Keys are matched by name, so
        // meta arriving before data gives the same result.
        0 -> data_ = listOfListingSummaryJsonImplAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = imageSearchMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // When meta is present but data is absent, the error for data comes only after meta has been
    // fully parsed, because the required checks run after endObject.
    reader.endObject()
    return ImageSearchResponseJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  /**
   * data is written before meta, and the listings go through the same list adapter used for
   * reading.
   */
  public override fun toJson(writer: JsonWriter, value_: ImageSearchResponseJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfListingSummaryJsonImplAdapter.toJson(writer, value_.data)
    writer.name("meta")
    imageSearchMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
