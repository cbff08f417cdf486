/*
 * Moshi adapter for ListingImageJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes one listing image: id, url and url_small must be present and non-null, while
 * url_large, creator_username and default_type may be absent or null. ListingImageAdapter parses
 * url and url_small into Uris every time and url_large only when it is set.
 */
public class ListingImageJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListingImageJson>() {
  /**
   * Positions 0 to 5 here are the branch numbers in fromJson, in this order, so the two must be
   * kept in step when a key is added.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "url_small", "url_large", "creator_username", "default_type")

  /**
   * Shared by the three required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by the three optional strings; a JSON null yields null rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "urlLarge")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ListingImageJson").append(')') }

  public override fun fromJson(reader: JsonReader): ListingImageJson {
    var id_: String? = null
    var url_: String? = null
    var urlSmall_: String? = null
    var urlLarge_: String? = null
    var creatorUsername_: String? = null
    var defaultType_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key given as JSON null fails here, inside the loop, before the rest of the
        // object is read.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> url_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> urlSmall_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlSmall", "url_small", reader)
        3 -> urlLarge_ = nullableStringAdapter.fromJson(reader)
        4 -> creatorUsername_ = nullableStringAdapter.fromJson(reader)
        5 -> defaultType_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are caught only after endObject, checked in this order: for
    // {"id":"a","url":"u"} the id and url checks pass and the urlSmall check throws.
    return ListingImageJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        url = url_ ?: throw Util.missingProperty("url", "url", reader),
        urlSmall = urlSmall_ ?: throw Util.missingProperty("urlSmall", "url_small", reader),
        urlLarge = urlLarge_,
        creatorUsername = creatorUsername_,
        defaultType = defaultType_
    )
  }

  /**
   * Writes every key in declaration order; null optional values are emitted or dropped according
   * to the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ListingImageJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("url_small")
    stringAdapter.toJson(writer, value_.urlSmall)
    writer.name("url_large")
    nullableStringAdapter.toJson(writer, value_.urlLarge)
    writer.name("creator_username")
    nullableStringAdapter.toJson(writer, value_.creatorUsername)
    writer.name("default_type")
    nullableStringAdapter.toJson(writer, value_.defaultType)
    writer.endObject()
  }
}
