/*
 * Moshi adapter for UserJoinedDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserJoinedDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserJoinedDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referring_show_id", "referring_user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "referringShowId")

  private val nullableReferringUserJsonAdapter: JsonAdapter<ReferringUserJson?> = moshi.adapter(ReferringUserJson::class.java, emptySet(),
      "referringUser")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserJoinedDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserJoinedDataJson {
    var referringShowId_: String? = null
    var referringUser_: ReferringUserJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referringShowId_ = nullableStringAdapter.fromJson(reader)
        1 -> referringUser_ = nullableReferringUserJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserJoinedDataJson(
        referringShowId = referringShowId_,
        referringUser = referringUser_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserJoinedDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referring_show_id")
    nullableStringAdapter.toJson(writer, value_.referringShowId)
    writer.name("referring_user")
    nullableReferringUserJsonAdapter.toJson(writer, value_.referringUser)
    writer.endObject()
  }
}
