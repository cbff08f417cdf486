/*
 * Moshi adapter for PollDetailsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.network.json.livestream.polls.PollDetailsOptionJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Four adapters are resolved once at construction. Moshi has no built-in ZonedDateTime adapter, so
 * the Moshi passed in must supply one, or the createdAt lookup fails and this adapter cannot be
 * built.
 */
public class PollDetailsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollDetailsJson>() {
  /**
   * The order of names fixes the branch numbers: id 0, question 1, options 2, total_vote_count 3,
   * created_at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "question", "options", "total_vote_count", "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The parameterized List type lets Moshi build a collection adapter that reads each element
   * through the PollDetailsOptionJson adapter.
   */
  private val listOfPollDetailsOptionJsonAdapter: JsonAdapter<List<PollDetailsOptionJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, PollDetailsOptionJson::class.java), emptySet(),
      "options")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalVoteCount")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "createdAt")

  /**
   * 37 = 21 prefix characters + 15 for PollDetailsJson + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PollDetailsJson").append(')') }

  public override fun fromJson(reader: JsonReader): PollDetailsJson {
    var id_: String? = null
    var question_: String? = null
    var options_: List<PollDetailsOptionJson>? = null
    var totalVoteCount_: Int? = null
    var createdAt_: ZonedDateTime? = null
    reader.beginObject()
    // The loop reads until the object's closing brace; each known key fills its local, and the
    // last occurrence of a repeated key wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> question_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
        2 -> options_ = listOfPollDetailsOptionJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options", "options", reader)
        3 -> totalVoteCount_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVoteCount", "total_vote_count", reader)
        // Whatever ZonedDateTime adapter Moshi supplied parses the date text. A JSON null throws
        // here, while a key that never appears is caught after endObject.
        4 -> createdAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue passes over a whole value, so an unknown key whose value is a nested object
          // or array is skipped in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five fields are required, and the named arguments are checked in order. If both question
    // and created_at are absent, the question check throws first.
    return PollDetailsJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        question = question_ ?: throw Util.missingProperty("question", "question", reader),
        options = options_ ?: throw Util.missingProperty("options", "options", reader),
        totalVoteCount = totalVoteCount_ ?: throw Util.missingProperty("totalVoteCount", "total_vote_count", reader),
        createdAt = createdAt_ ?: throw Util.missingProperty("createdAt", "created_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollDetailsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all five keys in declaration order; the date comes out in whatever form the supplied
    // ZonedDateTime adapter writes.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("options")
    listOfPollDetailsOptionJsonAdapter.toJson(writer, value_.options)
    writer.name("total_vote_count")
    intAdapter.toJson(writer, value_.totalVoteCount)
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
