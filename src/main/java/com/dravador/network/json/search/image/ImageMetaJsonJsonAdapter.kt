/*
 * Moshi adapter for ImageMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search.image

import com.dravador.network.json.search.image.BoundingBoxWrapperJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ImageMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageMetaJson>() {
  /**
   * Positions 0, 1 and 2 stand for bounding_boxes, current_box and id, and the when branches below
   * match them by index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bounding_boxes", "current_box", "id")

  /**
   * The adapter is built for the parameterized type List<BoundingBoxWrapperJson>. Each array
   * element is therefore read by Moshi's adapter for BoundingBoxWrapperJson, and a failure in any
   * one element aborts the whole read.
   */
  private val listOfBoundingBoxWrapperJsonAdapter: JsonAdapter<List<BoundingBoxWrapperJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, BoundingBoxWrapperJson::class.java), emptySet(),
      "boundingBoxes")

  /**
   * This is a separate single-object adapter for current_box. It has the same type as the list
   * elements but reads one object, not an array.
   */
  private val boundingBoxWrapperJsonAdapter: JsonAdapter<BoundingBoxWrapperJson> = moshi.adapter(BoundingBoxWrapperJson::class.java, emptySet(),
      "currentBox")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The capacity 35 is 21 for the prefix, 13 for ImageMetaJson and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ImageMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): ImageMetaJson {
    var boundingBoxes_: List<BoundingBoxWrapperJson>? = null
    var currentBox_: BoundingBoxWrapperJson? = null
    var id_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only a JSON null for bounding_boxes
        // fails here.
        0 -> boundingBoxes_ = listOfBoundingBoxWrapperJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boundingBoxes", "bounding_boxes", reader)
        1 -> currentBox_ = boundingBoxWrapperJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentBox", "current_box", reader)
        // A JSON null for id fails immediately with unexpectedNull.
        2 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order after the object ends. An input holding
    // only id therefore reports bounding_boxes as missing, not current_box.
    return ImageMetaJson(
        boundingBoxes = boundingBoxes_ ?: throw Util.missingProperty("boundingBoxes", "bounding_boxes", reader),
        currentBox = currentBox_ ?: throw Util.missingProperty("currentBox", "current_box", reader),
        id = id_ ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Keys are written as bounding_boxes, current_box, id. An empty list is written as [] rather
   * than omitted.
   */
  public override fun toJson(writer: JsonWriter, value_: ImageMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bounding_boxes")
    listOfBoundingBoxWrapperJsonAdapter.toJson(writer, value_.boundingBoxes)
    writer.name("current_box")
    boundingBoxWrapperJsonAdapter.toJson(writer, value_.currentBox)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
