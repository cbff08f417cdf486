/*
 * Moshi adapter for HeaderBannerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.presentation.banner

import com.dravador.network.json.presentation.image.ImageIconJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HeaderBannerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeaderBannerJson>() {
  /**
   * Positions 0 to 3 are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "text_color", "bg_color", "icon_image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * This is the same String lookup as nullableStringAdapter. The rule that bg_color is non-null is
   * enforced by the checks in fromJson, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bgColor")

  private val nullableImageIconJsonAdapter: JsonAdapter<ImageIconJson?> = moshi.adapter(ImageIconJson::class.java, emptySet(),
      "imageIcon")

  /**
   * 38 = 21 for the prefix + 16 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HeaderBannerJson").append(')') }

  public override fun fromJson(reader: JsonReader): HeaderBannerJson {
    var text_: String? = null
    var textColor_: String? = null
    // bg_color is held as nullable while reading so that its absence can be detected after the
    // loop.
    var bgColor_: String? = null
    var imageIcon_: ImageIconJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text_ = nullableStringAdapter.fromJson(reader)
        1 -> textColor_ = nullableStringAdapter.fromJson(reader)
        // {"bg_color": null} fails here with unexpectedNull, before the rest of the object is
        // read.
        2 -> bgColor_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgColor", "bg_color", reader)
        // An icon object that is null or absent leaves the icon null.
        3 -> imageIcon_ = nullableImageIconJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A banner with no bg_color key, such as {"text": "Sale"}, throws missingProperty here, while
    // text and text_color may be missing or null.
    return HeaderBannerJson(
        text = text_,
        textColor = textColor_,
        bgColor = bgColor_ ?: throw Util.missingProperty("bgColor", "bg_color", reader),
        imageIcon = imageIcon_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HeaderBannerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("text_color")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.name("bg_color")
    // bg_color is always written as a string, while text, text_color and icon_image may be written
    // as null.
    stringAdapter.toJson(writer, value_.bgColor)
    writer.name("icon_image")
    nullableImageIconJsonAdapter.toJson(writer, value_.imageIcon)
    writer.endObject()
  }
}
