/*
 * Moshi adapter for ChatTokenDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatTokenDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatTokenDataJson>() {
  /**
   * selectName returns the index of a key in this list: 0 for token, 1 for channel and 2 for
   * provider. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "channel", "provider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * This is kept apart from stringAdapter because provider alone may be null. Its value is stored
   * as read, with no unexpectedNull check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "provider")

  /**
   * 39 is the exact length of GeneratedJsonAdapter(ChatTokenDataJson): 21 + 17 + 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChatTokenDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): ChatTokenDataJson {
    // The locals start as null. After the loop, a token or channel that is still null means its
    // key never appeared, and missingProperty reports it. An explicit JSON null fails earlier,
    // through unexpectedNull.
    var token_: String? = null
    var channel_: String? = null
    var provider_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is not an error: the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> token_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)
        1 -> channel_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        2 -> provider_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatTokenDataJson(
        token = token_ ?: throw Util.missingProperty("token", "token", reader),
        channel = channel_ ?: throw Util.missingProperty("channel", "channel", reader),
        provider = provider_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatTokenDataJson?): Unit {
    // A null top-level value is refused here, so callers that may pass null need the nullSafe()
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)
    writer.endObject()
  }
}
