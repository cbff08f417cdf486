/*
 * Moshi adapter for LikeJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.social.like

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Unlike the comment and aggregate adapters, it lets id and created_at be null or absent, and
 * treats only the display handle and creator id as required.
 */
public class LikeJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LikeJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "creator_display_handle", "creator_id")

  /**
   * Looked up with the same String type as stringAdapter; the nullable typing only changes how
   * fromJson treats a null result.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "creatorDisplayHandle")

  /**
   * 30 is the exact length: 21 for the prefix, 8 for LikeJson and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LikeJson").append(')') }

  public override fun fromJson(reader: JsonReader): LikeJson {
    var id_: String? = null
    var createdAt_: ZonedDateTime? = null
    var creatorDisplayHandle_: String? = null
    var creatorId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here: a JSON null and a missing key both leave id_ and createdAt_ null,
        // and the constructor accepts that.
        0 -> id_ = nullableStringAdapter.fromJson(reader)
        1 -> createdAt_ = nullableZonedDateTimeAdapter.fromJson(reader)
        // The two creator fields keep the required-value rule, so "creator_id": null throws at
        // once.
        2 -> creatorDisplayHandle_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorDisplayHandle", "creator_display_handle", reader)
        3 -> creatorId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId", "creator_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the creator fields can fail here; a like with just creator_display_handle and
    // creator_id becomes a LikeJson with id and createdAt null.
    return LikeJson(
        id = id_,
        createdAt = createdAt_,
        creatorDisplayHandle = creatorDisplayHandle_ ?: throw Util.missingProperty("creatorDisplayHandle", "creator_display_handle", reader),
        creatorId = creatorId_ ?: throw Util.missingProperty("creatorId", "creator_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LikeJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null id or createdAt is passed on to the nullable adapter rather than rejected, unlike the
    // null check on value_ above.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("creator_display_handle")
    stringAdapter.toJson(writer, value_.creatorDisplayHandle)
    writer.name("creator_id")
    stringAdapter.toJson(writer, value_.creatorId)
    writer.endObject()
  }
}
