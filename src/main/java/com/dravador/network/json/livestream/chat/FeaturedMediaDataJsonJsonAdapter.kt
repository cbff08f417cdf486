/*
 * Moshi adapter for FeaturedMediaDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.models.livestream.chat.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeaturedMediaDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturedMediaDataJson>() {
  /**
   * selectName gives 0 for "content_url", 1 for "content_type" and -1 for anything else, matching
   * the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_url", "content_type")

  /**
   * The String adapter is named after contentUrl, the only String property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentUrl")

  /**
   * ContentType is a domain type, so the labels accepted for content_type come from whatever
   * adapter Moshi has for it.
   */
  private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java, emptySet(),
      "contentType")

  /**
   * 21 characters for "GeneratedJsonAdapter(", 21 for the class name and 1 for ")" give 43.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FeaturedMediaDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): FeaturedMediaDataJson {
    var contentUrl_: String? = null
    var contentType_: ContentType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "content_url": null throws here rather than being stored, since both properties are
        // non-null.
        0 -> contentUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentUrl", "content_url", reader)
        1 -> contentType_ = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "content_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the unknown value whole, so the loop continues at the next key.
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the object is closed: {"content_url":"x"} fails with
    // missingProperty for content_type.
    reader.endObject()
    return FeaturedMediaDataJson(
        contentUrl = contentUrl_ ?: throw Util.missingProperty("contentUrl", "content_url", reader),
        contentType = contentType_ ?: throw Util.missingProperty("contentType", "content_type", reader)
    )
  }

  /**
   * Null input throws; nullable values need a nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: FeaturedMediaDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written in fixed order, content_url then content_type.
    writer.name("content_url")
    stringAdapter.toJson(writer, value_.contentUrl)
    writer.name("content_type")
    contentTypeAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }
}
