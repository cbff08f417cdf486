/*
 * Moshi adapter for OtpRequestResponseMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.otp.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OtpRequestResponseMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpRequestResponseMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("retry_after")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "retryAfter")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OtpRequestResponseMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): OtpRequestResponseMetaJson {
    var retryAfter_: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> retryAfter_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryAfter", "retry_after", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpRequestResponseMetaJson(
        retryAfter = retryAfter_ ?: throw Util.missingProperty("retryAfter", "retry_after", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OtpRequestResponseMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("retry_after")
    longAdapter.toJson(writer, value_.retryAfter)
    writer.endObject()
  }
}
