/*
 * Moshi adapter for PollResponseJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PollResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "total_vote_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalVoteCount")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PollResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): PollResponseJson {
    var id_: String? = null
    var totalVoteCount_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> totalVoteCount_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVoteCount", "total_vote_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PollResponseJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        totalVoteCount = totalVoteCount_ ?: throw Util.missingProperty("totalVoteCount", "total_vote_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollResponseJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("total_vote_count")
    intAdapter.toJson(writer, value_.totalVoteCount)
    writer.endObject()
  }
}
