/*
 * Moshi adapter for ProfileHeaderImageJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileHeaderImageJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileHeaderImageJson>() {
  /**
   * selectName returns 0 to 3 in this order, so "url" must stay at index 3 to reach the branch
   * that applies the non-null check.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content_type", "created_at", "url")

  /**
   * Shared by id, content_type and created_at. "id" is only the name shown in errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A separate non-null adapter for url, so that a JSON null can be told apart from a missing key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * 44 is the exact length: 21 + 22 for "ProfileHeaderImageJson" + 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProfileHeaderImageJson").append(')') }

  public override fun fromJson(reader: JsonReader): ProfileHeaderImageJson {
    var id_: String? = null
    var contentType_: String? = null
    var createdAt_: String? = null
    // url_ is nullable only while parsing. Null here after the loop means the key never appeared.
    var url_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = nullableStringAdapter.fromJson(reader)
        1 -> contentType_ = nullableStringAdapter.fromJson(reader)
        2 -> createdAt_ = nullableStringAdapter.fromJson(reader)
        // An explicit "url": null throws unexpectedNull at once, before any later keys are read.
        3 -> url_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName first, because selectName does not consume a name it fails to match.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no "url" key at all, for example {"id":"3"}, url_ is still null, and missingProperty is
    // thrown after the closing brace has been read.
    return ProfileHeaderImageJson(
        id = id_,
        contentType = contentType_,
        createdAt = createdAt_,
        url = url_ ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * A null object is rejected; only the inner fields may be null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProfileHeaderImageJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("url")
    // url is never null, so this value is always written, while the three nullable fields are
    // dropped when null unless serializeNulls is on.
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
