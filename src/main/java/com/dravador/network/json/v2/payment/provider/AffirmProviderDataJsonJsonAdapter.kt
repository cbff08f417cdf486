/*
 * Moshi adapter for AffirmProviderDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AffirmProviderDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AffirmProviderDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("public_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AffirmProviderDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): AffirmProviderDataJson {
    var key_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "public_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AffirmProviderDataJson(
        key = key_ ?: throw Util.missingProperty("key", "public_key", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AffirmProviderDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("public_key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
