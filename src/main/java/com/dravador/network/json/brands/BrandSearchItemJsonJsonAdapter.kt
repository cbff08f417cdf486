/*
 * Moshi adapter for BrandSearchItemJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BrandSearchItemJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrandSearchItemJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "canonical_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "brandId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandName")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BrandSearchItemJson").append(')') }

  public override fun fromJson(reader: JsonReader): BrandSearchItemJson {
    var brandId_: String? = null
    var brandName_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brandId_ = nullableStringAdapter.fromJson(reader)
        1 -> brandName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandName", "canonical_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrandSearchItemJson(
        brandId = brandId_,
        brandName = brandName_ ?: throw Util.missingProperty("brandName", "canonical_name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrandSearchItemJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.brandId)
    writer.name("canonical_name")
    stringAdapter.toJson(writer, value_.brandName)
    writer.endObject()
  }
}
