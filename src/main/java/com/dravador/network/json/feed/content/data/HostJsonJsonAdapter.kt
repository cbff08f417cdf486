/*
 * Moshi adapter for HostJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Six of the seven fields are required strings, and only caller_is_following may be absent or
 * null.
 */
public class HostJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HostJson>() {
  /**
   * The indices 0 through 6 that selectName returns follow this order and must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_name", "display_handle", "full_name", "fb_user_id", "picture_url", "caller_is_following")

  /**
   * This single String adapter is shared by id, user_name, display_handle, full_name, fb_user_id
   * and picture_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType asks for the boxed Boolean, so this adapter can give null rather than rejecting
   * it as a primitive adapter would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "callerIsFollowing")

  /**
   * 30 equals 21 characters for "GeneratedJsonAdapter(", plus 8 for "HostJson", plus 1 for ")".
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("HostJson").append(')') }

  public override fun fromJson(reader: JsonReader): HostJson {
    var id_: String? = null
    var userName_: String? = null
    var displayHandle_: String? = null
    var fullName_: String? = null
    var fbUserId_: String? = null
    var pictureUrl_: String? = null
    // After reading, a null here stands for both an absent key and an explicit JSON null; the two
    // cases cannot be told apart.
    var callerIsFollowing_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> userName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "user_name", reader)
        2 -> displayHandle_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayHandle", "display_handle", reader)
        3 -> fullName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "full_name", reader)
        4 -> fbUserId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fbUserId", "fb_user_id", reader)
        5 -> pictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
        // There is no null check on this branch, so a JSON null is stored as is and does not
        // throw.
        6 -> callerIsFollowing_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first required field still null, taken in the order id, user_name, display_handle,
    // full_name, fb_user_id, picture_url, is the one that throws.
    return HostJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        userName = userName_ ?: throw Util.missingProperty("userName", "user_name", reader),
        displayHandle = displayHandle_ ?: throw Util.missingProperty("displayHandle", "display_handle", reader),
        fullName = fullName_ ?: throw Util.missingProperty("fullName", "full_name", reader),
        fbUserId = fbUserId_ ?: throw Util.missingProperty("fbUserId", "fb_user_id", reader),
        pictureUrl = pictureUrl_ ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        callerIsFollowing = callerIsFollowing_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HostJson?): Unit {
    // A null top-level value is rejected here; nullSafe() wraps this adapter so that it writes
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("display_handle")
    stringAdapter.toJson(writer, value_.displayHandle)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("fb_user_id")
    stringAdapter.toJson(writer, value_.fbUserId)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    // A null callerIsFollowing is passed to the nullable adapter, and whether the key then appears
    // in the output depends on the writer's serializeNulls setting.
    writer.name("caller_is_following")
    nullableBooleanAdapter.toJson(writer, value_.callerIsFollowing)
    writer.endObject()
  }
}
