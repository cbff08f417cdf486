/*
 * Moshi adapter for PollOptionsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes an object holding a question string and an options array of strings. The names
 * table maps question to 0 and options to 1 for the when in fromJson. Unmatched names give -1, and
 * their name and value are skipped. An empty array is accepted, because only a missing key or a
 * JSON null is rejected. toJson writes question before options.
 */
public class PollOptionsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollOptionsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question", "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi supplies a collection
   * adapter that reads a JSON array element by element.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  /**
   * The capacity of 37 is the exact output length: 21 prefix characters, 15 for the type name and
   * 1 parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PollOptionsJson").append(')') }

  public override fun fromJson(reader: JsonReader): PollOptionsJson {
    var question_: String? = null
    var options_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> question_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
        // A JSON null for options fails here. An empty array passes and yields an empty list.
        1 -> options_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options", "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty, with question checked before options.
    return PollOptionsJson(
        question = question_ ?: throw Util.missingProperty("question", "question", reader),
        options = options_ ?: throw Util.missingProperty("options", "options", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollOptionsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("options")
    listOfStringAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
