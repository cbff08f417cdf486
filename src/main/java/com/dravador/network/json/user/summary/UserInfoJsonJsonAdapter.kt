/*
 * Reads and writes the JSON object behind UserInfoJson with Moshi, converting between five
 * snake_case keys and the constructor's five required values. Reading walks the object key by key,
 * matches each key against a fixed options table and hands its value to a shared String,
 * SegmentJson or Boolean adapter. Construction happens only after the whole object is consumed, so
 * a missing or null field fails the whole read. Writing always emits the same five keys in one
 * fixed order.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoJson>() {
  /**
   * The order of these names fixes the index selectName returns (size_available is 0,
   * data_sale_blocked is 4), so reordering them breaks the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("size_available", "ab_segment",
      "home_domain", "external_user_id", "data_sale_blocked")

  /**
   * This one adapter serves all three string fields: size_available, home_domain and
   * external_user_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sizeAvailability")

  private val segmentJsonAdapter: JsonAdapter<SegmentJson> =
      moshi.adapter(SegmentJson::class.java, emptySet(), "abSegment")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDataSaleBlocked")

  override fun fromJson(reader: JsonReader): UserInfoJson {
    // The locals start null so that a value still null after the loop means the key never
    // appeared. An explicit JSON null throws unexpectedNull at once instead, and a repeated key
    // overwrites its earlier value.
    var sizeAvailability: String? = null
    var abSegment: SegmentJson? = null
    var homeDomain: String? = null
    var externalUserId: String? = null
    var isDataSaleBlocked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"home_domain":"x","foo":1}, selectName returns 2 for home_domain, storing "x", and -1
      // for foo, whose name and value are both skipped.
      when (reader.selectName(options)) {
        0 -> {
          sizeAvailability = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sizeAvailability", "size_available", reader)
        }
        1 -> {
          abSegment = segmentJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abSegment",
              "ab_segment", reader)
        }
        2 -> {
          homeDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeDomain",
              "home_domain", reader)
        }
        3 -> {
          externalUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "externalUserId", "external_user_id", reader)
        }
        4 -> {
          isDataSaleBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isDataSaleBlocked", "data_sale_blocked", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Each required value is checked only after the object is closed. For example, input without
    // ab_segment fails here with missingProperty for abSegment.
    reader.endObject()
    return UserInfoJson(
        sizeAvailability ?: throw Util.missingProperty("sizeAvailability", "size_available", reader),
        abSegment ?: throw Util.missingProperty("abSegment", "ab_segment", reader),
        homeDomain ?: throw Util.missingProperty("homeDomain", "home_domain", reader),
        externalUserId ?: throw Util.missingProperty("externalUserId", "external_user_id", reader),
        isDataSaleBlocked ?: throw Util.missingProperty("isDataSaleBlocked", "data_sale_blocked",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoJson?) {
    // A null value is rejected, so callers that may pass null must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, whatever order they were read in.
    writer.beginObject()
    writer.name("size_available")
    stringAdapter.toJson(writer, value_.sizeAvailability)
    writer.name("ab_segment")
    segmentJsonAdapter.toJson(writer, value_.abSegment)
    writer.name("home_domain")
    stringAdapter.toJson(writer, value_.homeDomain)
    writer.name("external_user_id")
    stringAdapter.toJson(writer, value_.externalUserId)
    writer.name("data_sale_blocked")
    booleanAdapter.toJson(writer, value_.isDataSaleBlocked)
    writer.endObject()
  }

  /**
   * The capacity of 34 matches the length of the fixed label built below.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("UserInfoJson").append(')')
  }
}
