/*
 * Moshi adapter for NavButtonDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.target.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NavButtonDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NavButtonDataJson>() {
  /**
   * The position of each name sets its branch number in fromJson's when: "image" is 0, "target" is
   * 1 and "text" is 2. Reordering this list without the branches would send values to the wrong
   * field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "target", "text")

  private val nullableFeedImageJsonAdapter: JsonAdapter<FeedImageJson?> = moshi.adapter(FeedImageJson::class.java, emptySet(),
      "image")

  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  private val nullableFeedTextJsonAdapter: JsonAdapter<FeedTextJson?> = moshi.adapter(FeedTextJson::class.java, emptySet(),
      "text")

  /**
   * The capacity 39 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
   * 17 of "NavButtonDataJson" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NavButtonDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): NavButtonDataJson {
    var image_: FeedImageJson? = null
    // target_ starts as null, so a null after the loop can only mean the key never appeared,
    // because an explicit null already throws inside the loop.
    var target_: Target? = null
    var text_: FeedTextJson? = null
    reader.beginObject()
    // If a key occurs twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null and an absent "image" key both leave image_ null without an error.
        0 -> image_ = nullableFeedImageJsonAdapter.fromJson(reader)
        // An explicit null fails here with unexpectedNull, while an absent key fails after the
        // loop with missingProperty, so the two cases give different errors.
        1 -> target_ = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
        2 -> text_ = nullableFeedTextJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, even a nested object, leaves the reader at the
          // next entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NavButtonDataJson(
        image = image_,
        target = target_ ?: throw Util.missingProperty("target", "target", reader),
        text = text_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NavButtonDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the fixed order image, target, text, whatever order the input had.
    writer.name("image")
    nullableFeedImageJsonAdapter.toJson(writer, value_.image)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.name("text")
    nullableFeedTextJsonAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
