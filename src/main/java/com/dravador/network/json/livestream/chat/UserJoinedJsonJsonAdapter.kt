/*
 * Moshi adapter for UserJoinedJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the user-joined chat message object. "type" and "user_data" are required and
 * may not be null, and both are checked as in the referral join adapter. "data" is optional: it
 * may be absent or null, and in both cases stays null in the result.
 */
public class UserJoinedJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserJoinedJson>() {
  /**
   * List positions match the when branches below: "type" is 0, "user_data" is 1 and "data" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "user_data", "data")

  private val chatTypeJsonAdapter: JsonAdapter<ChatTypeJson> = moshi.adapter(ChatTypeJson::class.java, emptySet(),
      "type")

  private val userDataJsonAdapter: JsonAdapter<UserDataJson> = moshi.adapter(UserDataJson::class.java, emptySet(),
      "userData")

  /**
   * This adapter is typed nullable so that a JSON null under "data" passes through instead of
   * raising unexpectedNull.
   */
  private val nullableUserJoinedDataJsonAdapter: JsonAdapter<UserJoinedDataJson?> = moshi.adapter(UserJoinedDataJson::class.java, emptySet(),
      "data")

  /**
   * 36 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 14 for "UserJoinedJson"
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserJoinedJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserJoinedJson {
    var type_: ChatTypeJson? = null
    var userData_: UserDataJson? = null
    var data_: UserJoinedDataJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type_ = chatTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> userData_ = userDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userData", "user_data", reader)
        // Unlike the two branches above, this one has no null check. If "data" appears twice, the
        // last value wins, even when it is null.
        2 -> data_ = nullableUserJoinedDataJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // data_ has no missingProperty fallback, so a message without a "data" key gives data = null.
    return UserJoinedJson(
        type = type_ ?: throw Util.missingProperty("type", "type", reader),
        userData = userData_ ?: throw Util.missingProperty("userData", "user_data", reader),
        data = data_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserJoinedJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    chatTypeJsonAdapter.toJson(writer, value_.type)
    writer.name("user_data")
    userDataJsonAdapter.toJson(writer, value_.userData)
    writer.name("data")
    // "data" is always named here, and a null data value is passed to the nullable adapter rather
    // than skipped.
    nullableUserJoinedDataJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
