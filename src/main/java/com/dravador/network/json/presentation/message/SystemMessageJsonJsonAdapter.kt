/*
 * Moshi adapter for SystemMessageJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.presentation.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SystemMessageJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SystemMessageJson>() {
  /**
   * Positions 0 to 4 are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "message", "destination_url", "image_url", "right_image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Serves both required fields, message and destination_url; the null checks that make them
   * required are in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * 39 = 21 for the prefix + 17 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SystemMessageJson").append(')') }

  public override fun fromJson(reader: JsonReader): SystemMessageJson {
    var name_: String? = null
    // message and destination_url are held as nullable while reading so that a missing key can be
    // detected after the loop.
    var message_: String? = null
    var destinationUrl_: String? = null
    var imageUrl_: String? = null
    var rightImageUrl_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name_ = nullableStringAdapter.fromJson(reader)
        // An explicit null for message or destination_url throws unexpectedNull at once, naming
        // both the property and the JSON key.
        1 -> message_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        2 -> destinationUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationUrl", "destination_url", reader)
        // Both image keys treat null and absence alike.
        3 -> imageUrl_ = nullableStringAdapter.fromJson(reader)
        4 -> rightImageUrl_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both required keys are missing the error names
    // message, not destination_url. For example, {"name": "n"} fails on message.
    return SystemMessageJson(
        name = name_,
        message = message_ ?: throw Util.missingProperty("message", "message", reader),
        destinationUrl = destinationUrl_ ?: throw Util.missingProperty("destinationUrl", "destination_url", reader),
        imageUrl = imageUrl_,
        rightImageUrl = rightImageUrl_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SystemMessageJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the order that options lists, and the two required strings are never
    // null here because the constructor types forbid it.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("destination_url")
    stringAdapter.toJson(writer, value_.destinationUrl)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("right_image_url")
    nullableStringAdapter.toJson(writer, value_.rightImageUrl)
    writer.endObject()
  }
}
