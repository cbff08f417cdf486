/*
 * Moshi adapter for ImageSearchFilterPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ImageSearchFilterPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageSearchFilterPayloadJson>() {
  /**
   * The wire key is the singular "department" while the property is departments; index 0 here
   * feeds departments_ and index 1 feeds size_.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("department", "size")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi returns a list adapter with
   * a String element adapter rather than one for a raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "departments")

  private val nullableImageSearchSizePayloadJsonAdapter: JsonAdapter<ImageSearchSizePayloadJson?> = moshi.adapter(ImageSearchSizePayloadJson::class.java, emptySet(),
      "size")

  /**
   * Capacity 50 is 21 for "GeneratedJsonAdapter(", 28 for "ImageSearchFilterPayloadJson" and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ImageSearchFilterPayloadJson").append(')') }

  /**
   * Both fields are optional: an object such as {"size":null} yields departments and size both
   * null, and unknown keys are skipped, so only malformed JSON or a value of the wrong type makes
   * this throw.
   */
  public override fun fromJson(reader: JsonReader): ImageSearchFilterPayloadJson {
    var departments_: List<String>? = null
    var size_: ImageSearchSizePayloadJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> departments_ = nullableListOfStringAdapter.fromJson(reader)
        1 -> size_ = nullableImageSearchSizePayloadJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageSearchFilterPayloadJson(
        departments = departments_,
        size = size_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageSearchFilterPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null departments list is handed to the adapter as null, so whether the "department" key
    // appears then depends on the writer's serializeNulls setting.
    writer.name("department")
    nullableListOfStringAdapter.toJson(writer, value_.departments)
    writer.name("size")
    nullableImageSearchSizePayloadJsonAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
