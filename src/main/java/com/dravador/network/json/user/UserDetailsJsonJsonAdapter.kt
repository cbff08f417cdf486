/*
 * Moshi adapter for UserDetailsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class UserDetailsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDetailsJson>() {
  /**
   * Indexes 0 to 4 are the required keys created_at through full_name; 5 and 6 are the optional
   * fb_user_id and picture_url. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "user_id", "username", "display_handle", "full_name", "fb_user_id", "picture_url")

  /**
   * created_at is parsed by whatever adapter the Moshi instance supplies for ZonedDateTime, looked
   * up once here. The accepted text format is set by that adapter, not by this class.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "createdAt")

  /**
   * stringAdapter and nullableStringAdapter come from the same String lookup. Only the way
   * fromJson treats null differs: a null from stringAdapter throws, while a null from
   * nullableStringAdapter is kept.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fbUserId")

  /**
   * Capacity 37: 21 for "GeneratedJsonAdapter(", 15 for "UserDetailsJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserDetailsJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserDetailsJson {
    var createdAt_: ZonedDateTime? = null
    var userId_: String? = null
    var username_: String? = null
    var displayHandle_: String? = null
    var fullName_: String? = null
    var fbUserId_: String? = null
    var pictureUrl_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key whose value is JSON null fails here at once, naming both the property and
        // the key. For example, {"created_at":null} throws before any later key is read, and a
        // repeated required key that is null the second time throws even if the first value was
        // valid.
        0 -> createdAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        1 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        2 -> username_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        3 -> displayHandle_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayHandle", "display_handle", reader)
        4 -> fullName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "full_name", reader)
        // fb_user_id and picture_url may be absent or null; either way the field is null.
        5 -> fbUserId_ = nullableStringAdapter.fromJson(reader)
        6 -> pictureUrl_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are caught only here, after the whole object has been
    // read. For example, {"user_id":"a"} passes the loop and then fails on createdAt, the first
    // missing key checked.
    return UserDetailsJson(
        createdAt = createdAt_ ?: throw Util.missingProperty("createdAt", "created_at", reader),
        userId = userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
        username = username_ ?: throw Util.missingProperty("username", "username", reader),
        displayHandle = displayHandle_ ?: throw Util.missingProperty("displayHandle", "display_handle", reader),
        fullName = fullName_ ?: throw Util.missingProperty("fullName", "full_name", reader),
        fbUserId = fbUserId_,
        pictureUrl = pictureUrl_
    )
  }

  /**
   * Writes all seven keys. The five required ones always carry a value, while a null fb_user_id or
   * picture_url becomes a JSON null that the writer omits unless serializeNulls is on.
   */
  public override fun toJson(writer: JsonWriter, value_: UserDetailsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("display_handle")
    stringAdapter.toJson(writer, value_.displayHandle)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("fb_user_id")
    nullableStringAdapter.toJson(writer, value_.fbUserId)
    writer.name("picture_url")
    nullableStringAdapter.toJson(writer, value_.pictureUrl)
    writer.endObject()
  }
}
