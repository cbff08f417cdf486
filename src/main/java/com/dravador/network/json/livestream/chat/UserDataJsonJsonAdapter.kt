/*
 * Moshi adapter for UserDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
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
 * Maps a user object of four string keys to UserDataJson and back, using one String adapter for
 * every field. Reading fills four nullable locals in whatever order the keys arrive and then
 * builds the model. So every key must be present and hold a non-null string.
 */
public class UserDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDataJson>() {
  /**
   * List positions give the branch numbers in fromJson: "user_id" is 0, "username" 1,
   * "picture_url" 2 and "pm_user_id" 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "username", "picture_url", "pm_user_id")

  /**
   * One adapter serves all four fields because each is a non-null String; the name passed is only
   * the first property's.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for "UserDataJson"
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserDataJson {
    var userId_: String? = null
    var username_: String? = null
    var pictureUrl_: String? = null
    var pmUserId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null under any of these keys throws straight away. A repeated key keeps
        // the last value read.
        0 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> username_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        2 -> pictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
        3 -> pmUserId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pmUserId", "pm_user_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue throws away the whole value, including a nested object or array, so unknown
          // keys of any shape are passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported only now, checked in userId, username, pictureUrl, pmUserId order.
    // For example, input with only "user_id" fails on username.
    return UserDataJson(
        userId = userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
        username = username_ ?: throw Util.missingProperty("username", "username", reader),
        pictureUrl = pictureUrl_ ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        pmUserId = pmUserId_ ?: throw Util.missingProperty("pmUserId", "pm_user_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always has all four keys, in this order.
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("pm_user_id")
    stringAdapter.toJson(writer, value_.pmUserId)
    writer.endObject()
  }
}
