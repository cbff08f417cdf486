/*
 * Moshi adapter for ViewerFollowDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ViewerFollowDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViewerFollowDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("followed_user")

  private val followedUserJsonAdapter: JsonAdapter<FollowedUserJson> = moshi.adapter(FollowedUserJson::class.java, emptySet(),
      "followedUser")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ViewerFollowDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): ViewerFollowDataJson {
    var followedUser_: FollowedUserJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> followedUser_ = followedUserJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followedUser", "followed_user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ViewerFollowDataJson(
        followedUser = followedUser_ ?: throw Util.missingProperty("followedUser", "followed_user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ViewerFollowDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followed_user")
    followedUserJsonAdapter.toJson(writer, value_.followedUser)
    writer.endObject()
  }
}
