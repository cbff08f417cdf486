/*
 * Moshi adapter for ReactionMessageDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReactionMessageDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReactionMessageDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reaction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reaction")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ReactionMessageDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): ReactionMessageDataJson {
    var reaction_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reaction_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reaction", "reaction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReactionMessageDataJson(
        reaction = reaction_ ?: throw Util.missingProperty("reaction", "reaction", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReactionMessageDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reaction")
    stringAdapter.toJson(writer, value_.reaction)
    writer.endObject()
  }
}
