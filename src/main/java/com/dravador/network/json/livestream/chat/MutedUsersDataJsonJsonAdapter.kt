/*
 * Moshi adapter for MutedUsersDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MutedUsersDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MutedUsersDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_ids")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "userIds")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MutedUsersDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): MutedUsersDataJson {
    var userIds_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userIds_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIds", "user_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MutedUsersDataJson(
        userIds = userIds_ ?: throw Util.missingProperty("userIds", "user_ids", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MutedUsersDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_ids")
    listOfStringAdapter.toJson(writer, value_.userIds)
    writer.endObject()
  }
}
