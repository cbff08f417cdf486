/*
 * Moshi adapter for UserProfileJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserProfileJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserProfileJson>() {
  /**
   * data has index 0 and presentation index 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "presentation")

  /**
   * Non-nullable adapter type: data is the one required field.
   */
  private val userInfoDetailsJsonAdapter: JsonAdapter<UserInfoDetailsJson> = moshi.adapter(UserInfoDetailsJson::class.java, emptySet(),
      "data")

  private val nullableUserInfoPresentationJsonAdapter: JsonAdapter<UserInfoPresentationJson?> = moshi.adapter(UserInfoPresentationJson::class.java, emptySet(),
      "presentation")

  /**
   * 37 = 21 for the prefix + 15 for the class name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserProfileJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserProfileJson {
    var data_: UserInfoDetailsJson? = null
    var presentation_: UserInfoPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under data fails here at once, naming both the Kotlin property and the JSON
        // key.
        0 -> data_ = userInfoDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> presentation_ = nullableUserInfoPresentationJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required check, so a missing data key is reported only after
    // the whole object is read: {"presentation":{}} fails with a missing-property error, while
    // presentation absent or null just stays null.
    reader.endObject()
    return UserProfileJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        presentation = presentation_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserProfileJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    userInfoDetailsJsonAdapter.toJson(writer, value_.data)
    // presentation is written even when null, through the nullable adapter.
    writer.name("presentation")
    nullableUserInfoPresentationJsonAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
