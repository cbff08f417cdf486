/*
 * Moshi adapter for CoverShotJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Keys are matched by their place in this list. selectName returns 0 for "id" through 8 for
 * "default_type", and each branch of the when in fromJson fills the local for that index. A key
 * that is added or moved has to change in both places, in the same order.
 */
public class CoverShotJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CoverShotJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "url_small", "url_large", "content_type", "url", "url_thumb", "creator_username", "default_type")

  /**
   * This one nullable String adapter serves all nine fields. The "id" argument only names the
   * property in error messages Moshi raises; it does not tie the adapter to that field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The capacity 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 13 for "CoverShotJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CoverShotJson").append(')') }

  public override fun fromJson(reader: JsonReader): CoverShotJson {
    // Every local starts as null. A key missing from the input leaves its field null, and a key
    // that appears twice keeps the last value read.
    var id_: String? = null
    var createdAt_: String? = null
    var urlSmall_: String? = null
    var urlLarge_: String? = null
    var contentType_: String? = null
    var url_: String? = null
    var urlThumb_: String? = null
    var creatorUsername_: String? = null
    var defaultType_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = nullableStringAdapter.fromJson(reader)
        1 -> createdAt_ = nullableStringAdapter.fromJson(reader)
        2 -> urlSmall_ = nullableStringAdapter.fromJson(reader)
        3 -> urlLarge_ = nullableStringAdapter.fromJson(reader)
        4 -> contentType_ = nullableStringAdapter.fromJson(reader)
        5 -> url_ = nullableStringAdapter.fromJson(reader)
        6 -> urlThumb_ = nullableStringAdapter.fromJson(reader)
        7 -> creatorUsername_ = nullableStringAdapter.fromJson(reader)
        8 -> defaultType_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On a miss, selectName leaves the name unread. So skipName has to come first, and then
          // skipValue drops the whole value, nested objects and arrays included, leaving the
          // reader at the next key.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so a caller reading an enclosing object or array carries on
    // from the right token.
    reader.endObject()
    return CoverShotJson(
        id = id_,
        createdAt = createdAt_,
        urlSmall = urlSmall_,
        urlLarge = urlLarge_,
        contentType = contentType_,
        url = url_,
        urlThumb = urlThumb_,
        creatorUsername = creatorUsername_,
        defaultType = defaultType_
    )
  }

  /**
   * value_ is nullable only to match JsonAdapter's signature. A null object is rejected here
   * instead of being written as a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CoverShotJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must come right before its value. A null field is passed to
    // nullableStringAdapter as null, and JsonWriter then drops that value and its name unless
    // serializeNulls is on.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("url_small")
    nullableStringAdapter.toJson(writer, value_.urlSmall)
    writer.name("url_large")
    nullableStringAdapter.toJson(writer, value_.urlLarge)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("url_thumb")
    nullableStringAdapter.toJson(writer, value_.urlThumb)
    writer.name("creator_username")
    nullableStringAdapter.toJson(writer, value_.creatorUsername)
    writer.name("default_type")
    nullableStringAdapter.toJson(writer, value_.defaultType)
    writer.endObject()
  }
}
