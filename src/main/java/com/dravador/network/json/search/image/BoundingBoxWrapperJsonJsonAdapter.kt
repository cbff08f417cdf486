/*
 * Moshi adapter for BoundingBoxWrapperJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search.image

import com.dravador.network.json.search.image.BoundingBoxJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BoundingBoxWrapperJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoundingBoxWrapperJson>() {
  /**
   * Index 0 is bounding_box and index 1 is ncid; the when branches in fromJson match these
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bounding_box", "ncid")

  /**
   * The nested object is read by whatever adapter Moshi resolves for BoundingBoxJson. Any missing
   * or null x, y, w or h inside it fails the whole wrapper read.
   */
  private val boundingBoxJsonAdapter: JsonAdapter<BoundingBoxJson> = moshi.adapter(BoundingBoxJson::class.java, emptySet(),
      "boundingBox")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ncid")

  /**
   * The capacity 44 is 21 for the prefix, 22 for BoundingBoxWrapperJson and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BoundingBoxWrapperJson").append(')') }

  public override fun fromJson(reader: JsonReader): BoundingBoxWrapperJson {
    var boundingBox_: BoundingBoxJson? = null
    var ncid_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for bounding_box fails here. The error carries both the Kotlin name
        // boundingBox and the JSON name bounding_box.
        0 -> boundingBox_ = boundingBoxJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boundingBox", "bounding_box", reader)
        1 -> ncid_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ncid", "ncid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, only boundingBox is reported, because it is checked first.
    return BoundingBoxWrapperJson(
        boundingBox = boundingBox_ ?: throw Util.missingProperty("boundingBox", "bounding_box", reader),
        ncid = ncid_ ?: throw Util.missingProperty("ncid", "ncid", reader)
    )
  }

  /**
   * bounding_box is written before ncid. The nested box goes through the same Moshi adapter used
   * for reading, so its key order comes from that adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: BoundingBoxWrapperJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bounding_box")
    boundingBoxJsonAdapter.toJson(writer, value_.boundingBox)
    writer.name("ncid")
    stringAdapter.toJson(writer, value_.ncid)
    writer.endObject()
  }
}
