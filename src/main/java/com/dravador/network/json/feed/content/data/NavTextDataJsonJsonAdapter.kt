/*
 * Moshi adapter for NavTextDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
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

public class NavTextDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NavTextDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "target")

  private val feedTextJsonAdapter: JsonAdapter<FeedTextJson> = moshi.adapter(FeedTextJson::class.java, emptySet(),
      "text")

  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NavTextDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): NavTextDataJson {
    var text_: FeedTextJson? = null
    var target_: Target? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text_ = feedTextJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> target_ = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NavTextDataJson(
        text = text_ ?: throw Util.missingProperty("text", "text", reader),
        target = target_ ?: throw Util.missingProperty("target", "target", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NavTextDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    feedTextJsonAdapter.toJson(writer, value_.text)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
