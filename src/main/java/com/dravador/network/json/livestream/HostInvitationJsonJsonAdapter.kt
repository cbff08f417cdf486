/*
 * Moshi adapter for HostInvitationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HostInvitationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HostInvitationJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "username")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HostInvitationJson").append(')') }

  public override fun fromJson(reader: JsonReader): HostInvitationJson {
    var userId_: String? = null
    var username_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> username_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HostInvitationJson(
        userId = userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
        username = username_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HostInvitationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
