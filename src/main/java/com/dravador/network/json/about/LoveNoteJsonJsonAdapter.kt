/*
 * Moshi adapter for LoveNoteJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.about

import com.dravador.network.json.user.UserDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class LoveNoteJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoveNoteJson>() {
  /**
   * Keys are matched by position in this list, so its order must stay in step with cases 0 to 5 in
   * fromJson; selectName gives -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "post_id", "created_at", "picture_url", "seller", "buyer")

  /**
   * One String adapter is shared by comment, post_id and picture_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  /**
   * Moshi has no built-in adapter for java.time types, so created_at relies on a ZonedDateTime
   * adapter registered in the given Moshi.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "createdAt")

  /**
   * Shared by seller and buyer.
   */
  private val userDetailsJsonAdapter: JsonAdapter<UserDetailsJson> = moshi.adapter(UserDetailsJson::class.java, emptySet(),
      "seller")

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(LoveNoteJson)": 21 for the prefix with its
   * bracket, 12 for the name and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LoveNoteJson").append(')') }

  public override fun fromJson(reader: JsonReader): LoveNoteJson {
    // All six start as null, so after the loop a null can only mean the key never appeared; JSON
    // nulls are rejected inside the loop.
    var comment_: String? = null
    var postId_: String? = null
    var createdAt_: ZonedDateTime? = null
    var pictureUrl_: String? = null
    var seller_: UserDetailsJson? = null
    var buyer_: UserDetailsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here with unexpectedNull, naming both the property and the key; a
        // repeated key just overwrites the earlier value.
        0 -> comment_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
        1 -> postId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "post_id", reader)
        2 -> createdAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        3 -> pictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
        4 -> seller_ = userDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seller", "seller", reader)
        5 -> buyer_ = userDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyer", "buyer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so skipName must run before
          // skipValue.
          reader.skipValue()
        }
      }
    }
    // The whole object is read before the required checks below, so a missing key is reported only
    // after the closing brace.
    reader.endObject()
    // Arguments are checked in this order: for {"comment":"hi","post_id":"7"} the error is
    // missingProperty for createdAt (created_at), the first absent one.
    return LoveNoteJson(
        comment = comment_ ?: throw Util.missingProperty("comment", "comment", reader),
        postId = postId_ ?: throw Util.missingProperty("postId", "post_id", reader),
        createdAt = createdAt_ ?: throw Util.missingProperty("createdAt", "created_at", reader),
        pictureUrl = pictureUrl_ ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        seller = seller_ ?: throw Util.missingProperty("seller", "seller", reader),
        buyer = buyer_ ?: throw Util.missingProperty("buyer", "buyer", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: LoveNoteJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON keys are written here, not the property names, so the output reads back through
    // fromJson; all six are written in this fixed order.
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("post_id")
    stringAdapter.toJson(writer, value_.postId)
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("seller")
    userDetailsJsonAdapter.toJson(writer, value_.seller)
    writer.name("buyer")
    userDetailsJsonAdapter.toJson(writer, value_.buyer)
    writer.endObject()
  }
}
