/*
 * Moshi adapter for BraintreeProviderDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BraintreeProviderDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BraintreeProviderDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientToken")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BraintreeProviderDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): BraintreeProviderDataJson {
    var clientToken_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientToken_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientToken", "client_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BraintreeProviderDataJson(
        clientToken = clientToken_ ?: throw Util.missingProperty("clientToken", "client_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BraintreeProviderDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_token")
    stringAdapter.toJson(writer, value_.clientToken)
    writer.endObject()
  }
}
