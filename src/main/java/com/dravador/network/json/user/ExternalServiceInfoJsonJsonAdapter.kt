/*
 * Moshi adapter for ExternalServiceInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExternalServiceInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExternalServiceInfoJson>() {
  /**
   * The position in this list is the index that selectName returns: "id" is 0 and
   * "ext_blog_followers" is 8. The 8 branch alone reads with nullableIntAdapter, so reordering the
   * keys would send the follower count through the String adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ext_user_id", "ext_access_token", "fetched_at", "ext_token_expr", "ext_username", "picture_url", "ext_blog_hostname", "ext_blog_followers")

  /**
   * This shared adapter reads and writes the eight String fields. The "id" label is used only in
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null and returns null.
   * The primitive int adapter would throw on null, so a blog without a follower count would fail
   * to parse.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "extBlogFollowers")

  /**
   * 45 = 21 for "GeneratedJsonAdapter(" + 23 for "ExternalServiceInfoJson" + 1 for ")", the exact
   * length.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ExternalServiceInfoJson").append(')') }

  /**
   * Fields whose keys never appear stay null. For example, an input holding only {"id":"7"} gives
   * an object whose other eight fields are null.
   */
  public override fun fromJson(reader: JsonReader): ExternalServiceInfoJson {
    var id_: String? = null
    var extUserId_: String? = null
    var extAccessToken_: String? = null
    var fetchedAt_: String? = null
    var extTokenExpr_: String? = null
    var extUsername_: String? = null
    var pictureUrl_: String? = null
    var extBlogHostname_: String? = null
    var extBlogFollowers_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = nullableStringAdapter.fromJson(reader)
        1 -> extUserId_ = nullableStringAdapter.fromJson(reader)
        2 -> extAccessToken_ = nullableStringAdapter.fromJson(reader)
        3 -> fetchedAt_ = nullableStringAdapter.fromJson(reader)
        4 -> extTokenExpr_ = nullableStringAdapter.fromJson(reader)
        5 -> extUsername_ = nullableStringAdapter.fromJson(reader)
        6 -> pictureUrl_ = nullableStringAdapter.fromJson(reader)
        7 -> extBlogHostname_ = nullableStringAdapter.fromJson(reader)
        // A number that does not fit an Int, or a non-numeric value, makes the Int adapter throw,
        // and the whole object fails to parse.
        8 -> extBlogFollowers_ = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still pending after selectName, so it is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    // Closing the object here keeps an enclosing reader aligned on the next token.
    reader.endObject()
    return ExternalServiceInfoJson(
        id = id_,
        extUserId = extUserId_,
        extAccessToken = extAccessToken_,
        fetchedAt = fetchedAt_,
        extTokenExpr = extTokenExpr_,
        extUsername = extUsername_,
        pictureUrl = pictureUrl_,
        extBlogHostname = extBlogHostname_,
        extBlogFollowers = extBlogFollowers_
    )
  }

  /**
   * A null top-level value is refused. Callers that need null output wrap this adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: ExternalServiceInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, each name just before its value. Null fields, the
    // follower count included, are left out by JsonWriter unless serializeNulls is on.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("ext_user_id")
    nullableStringAdapter.toJson(writer, value_.extUserId)
    writer.name("ext_access_token")
    nullableStringAdapter.toJson(writer, value_.extAccessToken)
    writer.name("fetched_at")
    nullableStringAdapter.toJson(writer, value_.fetchedAt)
    writer.name("ext_token_expr")
    nullableStringAdapter.toJson(writer, value_.extTokenExpr)
    writer.name("ext_username")
    nullableStringAdapter.toJson(writer, value_.extUsername)
    writer.name("picture_url")
    nullableStringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("ext_blog_hostname")
    nullableStringAdapter.toJson(writer, value_.extBlogHostname)
    writer.name("ext_blog_followers")
    nullableIntAdapter.toJson(writer, value_.extBlogFollowers)
    writer.endObject()
  }
}
