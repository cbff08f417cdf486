/*
 * Moshi adapter for UserClosetStartShowSettingJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserClosetStartShowSettingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserClosetStartShowSettingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start_show")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "startShow")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserClosetStartShowSettingJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserClosetStartShowSettingJson {
    var startShow_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startShow_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startShow", "start_show", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserClosetStartShowSettingJson(
        startShow = startShow_ ?: throw Util.missingProperty("startShow", "start_show", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserClosetStartShowSettingJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_show")
    booleanAdapter.toJson(writer, value_.startShow)
    writer.endObject()
  }
}
