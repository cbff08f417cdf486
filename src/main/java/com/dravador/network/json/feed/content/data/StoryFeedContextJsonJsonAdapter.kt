/*
 * Moshi adapter for StoryFeedContextJson, in the shape of the code that Moshi's Kotlin code generator writes:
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

public class StoryFeedContextJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoryFeedContextJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("more")

  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "more")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StoryFeedContextJson").append(')') }

  public override fun fromJson(reader: JsonReader): StoryFeedContextJson {
    var more_: Target? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> more_ = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more", "more", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StoryFeedContextJson(
        more = more_ ?: throw Util.missingProperty("more", "more", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StoryFeedContextJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("more")
    targetAdapter.toJson(writer, value_.more)
    writer.endObject()
  }
}
