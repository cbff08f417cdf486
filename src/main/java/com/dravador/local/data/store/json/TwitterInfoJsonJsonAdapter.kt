/*
 * Converts TwitterInfoJson to and from a JSON object with the same four keys as the other
 * external-service records, through adapters taken from the given Moshi. fromJson collects values
 * into locals by option index and builds the object only after the whole object is read. Only
 * ext_user_id is required, while username, token and expiry may be missing or null. toJson always
 * writes all four keys in fixed order.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class TwitterInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TwitterInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ext_user_id",
      "ext_username", "ext_access_token", "ext_token_expr")

  /**
   * This non-null adapter is used only for the user id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "externalUserId")

  /**
   * The username and the access token share this nullable adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "externalUserName")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "externalTokenExpiry")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TwitterInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): TwitterInfoJson {
    var externalUserId: String? = null
    var externalUserName: String? = null
    var externalAccessToken: String? = null
    var externalTokenExpiry: ZonedDateTime? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null user id throws immediately, not as a missing property.
        0 -> externalUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUserId", "ext_user_id", reader)
        // Unlike the Tumblr record, a null or absent username is accepted and stays null.
        1 -> externalUserName = nullableStringAdapter.fromJson(reader)
        2 -> externalAccessToken = nullableStringAdapter.fromJson(reader)
        3 -> externalTokenExpiry = nullableZonedDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so the loop stays aligned with
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a missing user id throws here; for example, {} fails, while {"ext_user_id":"7"} yields
    // a record with three null fields.
    return TwitterInfoJson(
        externalUserId = externalUserId ?: throw Util.missingProperty("externalUserId", "ext_user_id", reader),
        externalUserName = externalUserName,
        externalAccessToken = externalAccessToken,
        externalTokenExpiry = externalTokenExpiry
    )
  }

  override fun toJson(writer: JsonWriter, value_: TwitterInfoJson?) {
    if (value_ == null) {
      // Serializing a null record is refused; nullable values need nullSafe, as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ext_user_id")
    stringAdapter.toJson(writer, value_.externalUserId)
    writer.name("ext_username")
    nullableStringAdapter.toJson(writer, value_.externalUserName)
    writer.name("ext_access_token")
    nullableStringAdapter.toJson(writer, value_.externalAccessToken)
    writer.name("ext_token_expr")
    nullableZonedDateTimeAdapter.toJson(writer, value_.externalTokenExpiry)
    writer.endObject()
  }
}
