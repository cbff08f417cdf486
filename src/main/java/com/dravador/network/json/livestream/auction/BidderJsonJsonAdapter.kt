/*
 * Moshi adapter for BidderJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.auction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BidderJson: id and username are required, and picture_url may be null or
 * absent.
 */
public class BidderJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BidderJson>() {
  /**
   * The wire key is username in lower case; a payload that sends userName matches nothing, is
   * skipped, and then fails as missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "picture_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Same String type as stringAdapter, but typed nullable because pictureUrl may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pictureUrl")

  /**
   * 32 = 21 for GeneratedJsonAdapter( + 10 for BidderJson + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BidderJson").append(')') }

  public override fun fromJson(reader: JsonReader): BidderJson {
    var id_: String? = null
    var userName_: String? = null
    var pictureUrl_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> userName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "username", reader)
        // There is no null check, so a JSON null picture_url and an absent one both leave
        // pictureUrl null.
        2 -> pictureUrl_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required fields are checked after the object is closed, id first, so if both are absent
    // the error names id.
    return BidderJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        userName = userName_ ?: throw Util.missingProperty("userName", "username", reader),
        pictureUrl = pictureUrl_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BidderJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("username")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("picture_url")
    // A null pictureUrl goes through the nullable adapter; whether it appears as null depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.pictureUrl)
    writer.endObject()
  }
}
