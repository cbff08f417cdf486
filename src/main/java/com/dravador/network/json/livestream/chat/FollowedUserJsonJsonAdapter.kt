/*
 * Moshi adapter for FollowedUserJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FollowedUserJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowedUserJson>() {
  /**
   * The indexes are username 0, user_id 1 and profile_image 2, and they must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "user_id", "profile_image")

  /**
   * This one adapter serves both username and user_id. The trailing "username" only labels Moshi's
   * error if no String adapter can be found.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  /**
   * A second handle on the String adapter, typed as nullable, so profile_image can be stored
   * without the null check the other two keys use.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "profileImage")

  /**
   * The capacity 38 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 16 for
   * "FollowedUserJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FollowedUserJson").append(')') }

  public override fun fromJson(reader: JsonReader): FollowedUserJson {
    var username_: String? = null
    var userId_: String? = null
    // Stays null both when profile_image is absent and when it is sent as null, so the resulting
    // FollowedUserJson cannot tell the two cases apart.
    var profileImage_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // username and user_id throw on null, but profile_image on branch 2 stores whatever comes
        // back, including null.
        0 -> username_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        1 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        2 -> profileImage_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before the value because selectName does not consume a name
          // it fails to match.
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before the object is returned, or the caller's next read
    // would start inside this object.
    reader.endObject()
    // Only username and user_id can be reported missing. profileImage passes through as is,
    // whether read or still null.
    return FollowedUserJson(
        username = username_ ?: throw Util.missingProperty("username", "username", reader),
        userId = userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
        profileImage = profileImage_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FollowedUserJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    // When profileImage is null, whether this name actually appears in the output depends on the
    // writer: JsonWriter drops a name whose value is null unless serializeNulls is on.
    writer.name("profile_image")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.endObject()
  }
}
