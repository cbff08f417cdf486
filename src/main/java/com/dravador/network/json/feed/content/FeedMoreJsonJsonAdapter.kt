/*
 * Moshi adapter for FeedMoreJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content

import com.dravador.models.target.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeedMoreJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedMoreJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target_url", "target")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetUrl")

  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeedMoreJson").append(')') }

  public override fun fromJson(reader: JsonReader): FeedMoreJson {
    var targetUrl_: String? = null
    var target_: Target? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUrl", "target_url", reader)
        1 -> target_ = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedMoreJson(
        targetUrl = targetUrl_ ?: throw Util.missingProperty("targetUrl", "target_url", reader),
        target = target_ ?: throw Util.missingProperty("target", "target", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedMoreJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_url")
    stringAdapter.toJson(writer, value_.targetUrl)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
