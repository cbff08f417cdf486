/*
 * Moshi adapter for ImageSearchRequestJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageSearchRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageSearchRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "filters", "max_id")

  /**
   * Typed as non-null, yet the adapter Moshi hands back returns null for a JSON null, which is why
   * fromJson follows each read with an elvis check.
   */
  private val imagePayloadJsonAdapter: JsonAdapter<ImagePayloadJson> = moshi.adapter(ImagePayloadJson::class.java, emptySet(),
      "image")

  private val imageSearchFilterPayloadJsonAdapter: JsonAdapter<ImageSearchFilterPayloadJson> = moshi.adapter(ImageSearchFilterPayloadJson::class.java, emptySet(),
      "filters")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "maxId")

  /**
   * Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for "ImageSearchRequestJson" and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ImageSearchRequestJson").append(')') }

  public override fun fromJson(reader: JsonReader): ImageSearchRequestJson {
    var image_: ImagePayloadJson? = null
    var filters_: ImageSearchFilterPayloadJson? = null
    var maxId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "image": null fails here at once with an unexpected-null error naming the
        // property and the JSON key; a nested object that is itself malformed fails inside the
        // nested adapter.
        0 -> image_ = imagePayloadJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        1 -> filters_ = imageSearchFilterPayloadJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters", "filters", reader)
        2 -> maxId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so the whole object is consumed first: for
    // {"filters":{}} the loop ends with image_ still null and missingProperty("image") is thrown;
    // max_id may be absent or null.
    return ImageSearchRequestJson(
        image = image_ ?: throw Util.missingProperty("image", "image", reader),
        filters = filters_ ?: throw Util.missingProperty("filters", "filters", reader),
        maxId = maxId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageSearchRequestJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imagePayloadJsonAdapter.toJson(writer, value_.image)
    writer.name("filters")
    imageSearchFilterPayloadJsonAdapter.toJson(writer, value_.filters)
    writer.name("max_id")
    // maxId is the only nullable field here; image and filters are always non-null and so always
    // written as nested objects.
    nullableStringAdapter.toJson(writer, value_.maxId)
    writer.endObject()
  }
}
