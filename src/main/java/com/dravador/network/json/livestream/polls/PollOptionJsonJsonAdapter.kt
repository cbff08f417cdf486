/*
 * Moshi adapter for PollOptionJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes one poll option with the keys id, text and vote_count. stringAdapter serves
 * both id and text, and intAdapter serves vote_count. Both are obtained once at construction.
 * fromJson collects the values into nullable locals while it scans, then builds the model only if
 * all three were present and non-null. toJson always emits all three keys in the fixed order.
 */
public class PollOptionJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollOptionJson>() {
  /**
   * The branch numbers in fromJson follow this order: id is 0, text 1 and vote_count 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "vote_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "voteCount")

  /**
   * The capacity of 36 matches the output: the 21-character prefix, the 14-character type name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PollOptionJson").append(')') }

  public override fun fromJson(reader: JsonReader): PollOptionJson {
    // Null here means the key has not been seen yet. If a key occurs twice, the later value wins.
    var id_: String? = null
    var text_: String? = null
    var voteCount_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> voteCount_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount", "vote_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // All three presence checks run only after the object is closed. The first absent key in
    // declaration order is the one reported.
    reader.endObject()
    return PollOptionJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        text = text_ ?: throw Util.missingProperty("text", "text", reader),
        voteCount = voteCount_ ?: throw Util.missingProperty("voteCount", "vote_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollOptionJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("vote_count")
    intAdapter.toJson(writer, value_.voteCount)
    writer.endObject()
  }
}
