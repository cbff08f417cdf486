/*
 * Moshi adapter for CommentJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.social.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Reads and writes the eight text and timestamp fields of a comment object, keeping each value in
 * a nullable local until the object ends and only then building CommentJson, so a missing key is
 * reported after the whole object is consumed.
 */
public class CommentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentJson>() {
  /**
   * Index order here is the branch order in fromJson, from id at 0 through creator_picture_url at
   * 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "comment", "created_at", "creator_id", "creator_username", "creator_display_handle", "creator_full_name", "creator_picture_url")

  /**
   * One String adapter serves all seven text fields; the "id" label only names a property in
   * Moshi's lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Moshi has no built-in ZonedDateTime adapter, so this lookup needs one registered on the Moshi
   * passed in, or construction fails.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "createdAt")

  /**
   * 33 is the exact length: 21 for the prefix, 11 for CommentJson and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CommentJson").append(')') }

  public override fun fromJson(reader: JsonReader): CommentJson {
    var id_: String? = null
    var comment_: String? = null
    var createdAt_: ZonedDateTime? = null
    var creatorId_: String? = null
    var creatorUsername_: String? = null
    var creatorDisplayHandle_: String? = null
    var creatorFullName_: String? = null
    var creatorPictureUrl_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, naming both the property and its JSON key; a repeated key
        // replaces the earlier value.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> comment_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
        2 -> createdAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        3 -> creatorId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId", "creator_id", reader)
        4 -> creatorUsername_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorUsername", "creator_username", reader)
        5 -> creatorDisplayHandle_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorDisplayHandle", "creator_display_handle", reader)
        6 -> creatorFullName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorFullName", "creator_full_name", reader)
        7 -> creatorPictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorPictureUrl", "creator_picture_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so an unknown
          // key never leaves the reader misaligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key was absent; an object with only id and comment
    // fails on created_at, the first absent key in this order.
    return CommentJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        comment = comment_ ?: throw Util.missingProperty("comment", "comment", reader),
        createdAt = createdAt_ ?: throw Util.missingProperty("createdAt", "created_at", reader),
        creatorId = creatorId_ ?: throw Util.missingProperty("creatorId", "creator_id", reader),
        creatorUsername = creatorUsername_ ?: throw Util.missingProperty("creatorUsername", "creator_username", reader),
        creatorDisplayHandle = creatorDisplayHandle_ ?: throw Util.missingProperty("creatorDisplayHandle", "creator_display_handle", reader),
        creatorFullName = creatorFullName_ ?: throw Util.missingProperty("creatorFullName", "creator_full_name", reader),
        creatorPictureUrl = creatorPictureUrl_ ?: throw Util.missingProperty("creatorPictureUrl", "creator_picture_url", reader)
    )
  }

  /**
   * Every key is written in this fixed order, whatever order the input had, and the timestamp goes
   * through the same ZonedDateTime adapter used for reading.
   */
  public override fun toJson(writer: JsonWriter, value_: CommentJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("creator_id")
    stringAdapter.toJson(writer, value_.creatorId)
    writer.name("creator_username")
    stringAdapter.toJson(writer, value_.creatorUsername)
    writer.name("creator_display_handle")
    stringAdapter.toJson(writer, value_.creatorDisplayHandle)
    writer.name("creator_full_name")
    stringAdapter.toJson(writer, value_.creatorFullName)
    writer.name("creator_picture_url")
    stringAdapter.toJson(writer, value_.creatorPictureUrl)
    writer.endObject()
  }
}
