/*
 * Moshi adapter for MilestoneJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.milestone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MilestoneJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MilestoneJson>() {
  /**
   * selectName returns a key's position in this list (0 image_url, 1 description, 2
   * milestone_type, 3 button_text), and the when branches below match on those numbers, so
   * reordering the keys means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "description", "milestone_type", "button_text")

  /**
   * One String adapter serves all four fields; the "imageUrl" argument only names the field if
   * Moshi cannot find an adapter, and plays no part in reading or writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * The capacity is exact: 21 characters for "GeneratedJsonAdapter(", 13 for "MilestoneJson" and 1
   * for ')', which makes 35.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MilestoneJson").append(')') }

  /**
   * Each local starts as null so that an absent key can be told apart after the loop; if a key
   * appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): MilestoneJson {
    var imageUrl_: String? = null
    var description_: String? = null
    var milestoneType_: String? = null
    var buttonText_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null under a known key throws unexpectedNull at once, before the rest of the object
      // is read.
      when (reader.selectName(options)) {
        0 -> imageUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
        1 -> description_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        2 -> milestoneType_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("milestoneType", "milestone_type", reader)
        3 -> buttonText_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "button_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key checks run only after the whole object is consumed. They run in constructor
    // order, so an object lacking both description and button_text reports description.
    reader.endObject()
    return MilestoneJson(
        imageUrl = imageUrl_ ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        description = description_ ?: throw Util.missingProperty("description", "description", reader),
        milestoneType = milestoneType_ ?: throw Util.missingProperty("milestoneType", "milestone_type", reader),
        buttonText = buttonText_ ?: throw Util.missingProperty("buttonText", "button_text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MilestoneJson?): Unit {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("milestone_type")
    stringAdapter.toJson(writer, value_.milestoneType)
    writer.name("button_text")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.endObject()
  }
}
