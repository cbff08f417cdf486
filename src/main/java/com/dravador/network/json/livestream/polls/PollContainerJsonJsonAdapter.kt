/*
 * Moshi adapter for PollContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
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
 * Both nested adapters are looked up once at construction and reused for every read and write; the
 * Moshi instance itself is not stored.
 */
public class PollContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollContainerJson>() {
  /**
   * selectName returns 0 for poll_options and 1 for poll_response, matching the when branches
   * below; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("poll_options", "poll_response")

  private val pollOptionsJsonAdapter: JsonAdapter<PollOptionsJson> = moshi.adapter(PollOptionsJson::class.java, emptySet(),
      "pollOptions")

  private val pollResponseJsonAdapter: JsonAdapter<PollResponseJson> = moshi.adapter(PollResponseJson::class.java, emptySet(),
      "pollResponse")

  /**
   * 39 is the exact length: 21 characters of prefix, 17 for PollContainerJson and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PollContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): PollContainerJson {
    var pollOptions_: PollOptionsJson? = null
    var pollResponse_: PollResponseJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The looked-up adapters read the nested objects. A JSON null under either key throws
        // here, before the missing-key check runs.
        0 -> pollOptions_ = pollOptionsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pollOptions", "poll_options", reader)
        1 -> pollResponse_ = pollResponseJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pollResponse", "poll_response", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object, closing brace included, is consumed before absent keys are checked,
    // because keys may arrive in any order. For example, an object holding only poll_options
    // reaches the missingProperty throw for poll_response.
    reader.endObject()
    return PollContainerJson(
        pollOptions = pollOptions_ ?: throw Util.missingProperty("pollOptions", "poll_options", reader),
        pollResponse = pollResponse_ ?: throw Util.missingProperty("pollResponse", "poll_response", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("poll_options")
    pollOptionsJsonAdapter.toJson(writer, value_.pollOptions)
    writer.name("poll_response")
    pollResponseJsonAdapter.toJson(writer, value_.pollResponse)
    writer.endObject()
  }
}
