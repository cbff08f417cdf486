/*
 * Moshi adapter for AdyenProviderDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdyenProviderDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdyenProviderDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientKey")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AdyenProviderDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): AdyenProviderDataJson {
    var clientKey_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientKey_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientKey", "client_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdyenProviderDataJson(
        clientKey = clientKey_ ?: throw Util.missingProperty("clientKey", "client_key", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdyenProviderDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_key")
    stringAdapter.toJson(writer, value_.clientKey)
    writer.endObject()
  }
}
