/*
 * Moshi adapter for TaggedUserJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat.taggeduser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up the String adapter once at construction; the instance
 * is not kept afterwards.
 */
public class TaggedUserJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaggedUserJson>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson; reordering the names without the branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "user_id", "picture_url")

  /**
   * One String adapter serves all three keys; the trailing "username" only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  /**
   * Capacity 36 is the exact length: 21 characters of prefix, 14 for TaggedUserJson and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TaggedUserJson").append(')') }

  public override fun fromJson(reader: JsonReader): TaggedUserJson {
    var username_: String? = null
    var userId_: String? = null
    var pictureUrl_: String? = null
    reader.beginObject()
    // A repeated key is simply assigned again, so its last value wins; the unexpectedNull throws
    // turn an explicit JSON null into an error even though the locals are nullable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> username_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        1 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        2 -> pictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaggedUserJson(
        username = username_ ?: throw Util.missingProperty("username", "username", reader),
        userId = userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
        pictureUrl = pictureUrl_ ?: throw Util.missingProperty("pictureUrl", "picture_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TaggedUserJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.endObject()
  }
}
