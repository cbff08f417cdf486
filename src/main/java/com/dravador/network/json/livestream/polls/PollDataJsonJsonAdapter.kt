/*
 * Moshi adapter for PollDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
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
 * Three adapters are looked up at construction: one String adapter shared by id and question, a
 * List adapter whose element type is PollOptionJson, and an Int adapter.
 */
public class PollDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollDataJson>() {
  /**
   * Positions 0 to 3 in this list are the branch numbers in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "question", "options", "total_vote_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * newParameterizedType builds the List<PollOptionJson> type at runtime, because a class literal
   * cannot carry the element type. Moshi then supplies its collection adapter, which reads each
   * element with the PollOptionJson adapter.
   */
  private val listOfPollOptionJsonAdapter: JsonAdapter<List<PollOptionJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, PollOptionJson::class.java), emptySet(),
      "options")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalVoteCount")

  /**
   * 34 = 21 prefix characters + 12 for PollDataJson + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PollDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): PollDataJson {
    var id_: String? = null
    var question_: String? = null
    var options_: List<PollOptionJson>? = null
    var totalVoteCount_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> question_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
        2 -> options_ = listOfPollOptionJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options", "options", reader)
        // The Int adapter reads a JSON number as an int, so a value such as 12 is accepted, while
        // 12.5 or a number outside the Int range fails.
        3 -> totalVoteCount_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVoteCount", "total_vote_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PollDataJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        question = question_ ?: throw Util.missingProperty("question", "question", reader),
        options = options_ ?: throw Util.missingProperty("options", "options", reader),
        totalVoteCount = totalVoteCount_ ?: throw Util.missingProperty("totalVoteCount", "total_vote_count", reader)
    )
  }

  /**
   * Keys are written in this fixed order whatever order they were read in, and every field is
   * always written, so an empty options list comes out as [].
   */
  public override fun toJson(writer: JsonWriter, value_: PollDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("options")
    listOfPollOptionJsonAdapter.toJson(writer, value_.options)
    writer.name("total_vote_count")
    intAdapter.toJson(writer, value_.totalVoteCount)
    writer.endObject()
  }
}
