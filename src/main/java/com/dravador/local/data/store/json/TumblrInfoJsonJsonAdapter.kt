/*
 * Converts TumblrInfoJson to and from a JSON object keyed ext_user_id, ext_username,
 * ext_access_token and ext_token_expr, handing each value to an adapter taken from the Moshi
 * instance at construction. fromJson reads the object once, matching each key by index against
 * options and keeping the values in locals. It builds the result only after endObject, so key
 * order in the input does not matter. User id and username are required and non-null, while the
 * token and its expiry may be absent or null. toJson always writes all four keys in the same fixed
 * order.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class TumblrInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TumblrInfoJson>() {
  /**
   * The index of each name here is the number the when branches in fromJson match, from 0 for
   * ext_user_id to 3 for ext_token_expr.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ext_user_id",
      "ext_username", "ext_access_token", "ext_token_expr")

  /**
   * The id and username share this one non-null String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "externalUserId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "externalAccessToken")

  /**
   * Moshi has no built-in ZonedDateTime support, so the Moshi passed in must already have an
   * adapter registered for it.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "externalTokenExpiry")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TumblrInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): TumblrInfoJson {
    var externalUserId: String? = null
    var externalUserName: String? = null
    var externalAccessToken: String? = null
    var externalTokenExpiry: ZonedDateTime? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null on a required key throws here at once; a key that is simply absent
        // is caught later by missingProperty.
        0 -> externalUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUserId", "ext_user_id", reader)
        1 -> externalUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUserName", "ext_username", reader)
        // A null or missing token leaves the local null, and a repeated key overwrites the earlier
        // value, so the last one wins.
        2 -> externalAccessToken = nullableStringAdapter.fromJson(reader)
        3 -> externalTokenExpiry = nullableZonedDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the unknown name and its value lets extra server fields pass without
          // error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws now; for example, {"ext_user_id":"1"} fails on
    // externalUserName.
    return TumblrInfoJson(
        externalUserId = externalUserId ?: throw Util.missingProperty("externalUserId", "ext_user_id", reader),
        externalUserName = externalUserName ?: throw Util.missingProperty("externalUserName", "ext_username", reader),
        externalAccessToken = externalAccessToken,
        externalTokenExpiry = externalTokenExpiry
    )
  }

  override fun toJson(writer: JsonWriter, value_: TumblrInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ext_user_id")
    stringAdapter.toJson(writer, value_.externalUserId)
    writer.name("ext_username")
    stringAdapter.toJson(writer, value_.externalUserName)
    writer.name("ext_access_token")
    nullableStringAdapter.toJson(writer, value_.externalAccessToken)
    writer.name("ext_token_expr")
    // Null token or expiry values go through the nullable adapters, so whether the key is emitted
    // depends on the writer's serializeNulls setting.
    nullableZonedDateTimeAdapter.toJson(writer, value_.externalTokenExpiry)
    writer.endObject()
  }
}
