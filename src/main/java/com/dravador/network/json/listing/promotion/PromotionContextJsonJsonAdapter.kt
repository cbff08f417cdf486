/*
 * Moshi adapter for PromotionContextJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromotionContextJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionContextJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tracking_info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingInfo")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PromotionContextJson").append(')') }

  public override fun fromJson(reader: JsonReader): PromotionContextJson {
    var trackingInfo_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> trackingInfo_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingInfo", "tracking_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotionContextJson(
        trackingInfo = trackingInfo_ ?: throw Util.missingProperty("trackingInfo", "tracking_info", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromotionContextJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking_info")
    stringAdapter.toJson(writer, value_.trackingInfo)
    writer.endObject()
  }
}
