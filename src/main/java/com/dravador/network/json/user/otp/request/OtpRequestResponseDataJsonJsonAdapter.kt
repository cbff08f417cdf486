/*
 * Moshi adapter for OtpRequestResponseDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.otp.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OtpRequestResponseDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpRequestResponseDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("request_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestToken")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OtpRequestResponseDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): OtpRequestResponseDataJson {
    var requestToken_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestToken_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestToken", "request_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpRequestResponseDataJson(
        requestToken = requestToken_ ?: throw Util.missingProperty("requestToken", "request_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OtpRequestResponseDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_token")
    stringAdapter.toJson(writer, value_.requestToken)
    writer.endObject()
  }
}
