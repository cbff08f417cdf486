/*
 * Moshi adapter for UserMessageDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.network.json.livestream.chat.taggeduser.TaggedUserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UserMessageDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserMessageDataJson>() {
  /**
   * The index of each name here is what selectName returns: 0 is id, 1 is message and 2 is
   * tagged_users. The when branches in fromJson rely on these indexes, so reordering the names
   * without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "message", "tagged_users")

  /**
   * One String adapter serves both id and message. The last argument is only the property name
   * Moshi uses in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A parameterized List type is built here because a plain class literal cannot carry the element
   * type TaggedUserJson.
   */
  private val nullableListOfTaggedUserJsonAdapter: JsonAdapter<List<TaggedUserJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TaggedUserJson::class.java), emptySet(),
      "taggedUsers")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserMessageDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserMessageDataJson {
    // The locals start as null, so after the loop a null means the key never appeared.
    var id_: String? = null
    var message_: String? = null
    var taggedUsers_: List<TaggedUserJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails at once with unexpectedNull. An absent id fails later with
        // missingProperty.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> message_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        // There is no null check here: "tagged_users": null and a missing key both leave
        // taggedUsers null.
        2 -> taggedUsers_ = nullableListOfTaggedUserJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the key. skipValue then discards its whole value, nested
          // objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins because each occurrence overwrites the local.
    return UserMessageDataJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        message = message_ ?: throw Util.missingProperty("message", "message", reader),
        taggedUsers = taggedUsers_
    )
  }

  /**
   * A null top-level value throws; callers that write nullable values must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: UserMessageDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("tagged_users")
    // When taggedUsers is null, a null value is written. Whether the tagged_users key still shows
    // up depends on the writer's serializeNulls setting.
    nullableListOfTaggedUserJsonAdapter.toJson(writer, value_.taggedUsers)
    writer.endObject()
  }
}
