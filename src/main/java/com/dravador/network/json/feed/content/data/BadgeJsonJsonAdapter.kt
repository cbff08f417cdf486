/*
 * Moshi adapter for BadgeJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BadgeJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BadgeJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "visible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BadgeJson").append(')') }

  public override fun fromJson(reader: JsonReader): BadgeJson {
    var count_: Int? = null
    var visible_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        1 -> visible_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BadgeJson(
        count = count_ ?: throw Util.missingProperty("count", "count", reader),
        visible = visible_ ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BadgeJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
