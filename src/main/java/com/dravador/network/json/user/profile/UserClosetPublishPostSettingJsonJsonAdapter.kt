/*
 * Moshi adapter for UserClosetPublishPostSettingJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserClosetPublishPostSettingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserClosetPublishPostSettingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publish_post")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "publishPost")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserClosetPublishPostSettingJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserClosetPublishPostSettingJson {
    var publishPost_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> publishPost_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishPost", "publish_post", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserClosetPublishPostSettingJson(
        publishPost = publishPost_ ?: throw Util.missingProperty("publishPost", "publish_post", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserClosetPublishPostSettingJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publish_post")
    booleanAdapter.toJson(writer, value_.publishPost)
    writer.endObject()
  }
}
