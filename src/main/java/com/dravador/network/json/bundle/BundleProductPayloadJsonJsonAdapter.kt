/*
 * Moshi adapter for BundleProductPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BundleProductPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BundleProductPayloadJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listing_id", "size_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "listingId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sizeId")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BundleProductPayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): BundleProductPayloadJson {
    var listingId_: String? = null
    var sizeId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> listingId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingId", "listing_id", reader)
        1 -> sizeId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BundleProductPayloadJson(
        listingId = listingId_ ?: throw Util.missingProperty("listingId", "listing_id", reader),
        sizeId = sizeId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BundleProductPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing_id")
    stringAdapter.toJson(writer, value_.listingId)
    writer.name("size_id")
    nullableStringAdapter.toJson(writer, value_.sizeId)
    writer.endObject()
  }
}
