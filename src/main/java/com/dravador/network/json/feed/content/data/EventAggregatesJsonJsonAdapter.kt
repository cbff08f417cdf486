/*
 * Moshi adapter for EventAggregatesJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventAggregatesJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventAggregatesJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("posts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "posts")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EventAggregatesJson").append(')') }

  public override fun fromJson(reader: JsonReader): EventAggregatesJson {
    var posts_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> posts_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posts", "posts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventAggregatesJson(
        posts = posts_ ?: throw Util.missingProperty("posts", "posts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventAggregatesJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posts")
    intAdapter.toJson(writer, value_.posts)
    writer.endObject()
  }
}
