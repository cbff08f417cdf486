/*
 * Moshi adapter for PaymentOptionsPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentOptionsPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentOptionsPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("processing_domain")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "processingDomain")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentOptionsPayload").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentOptionsPayload {
    var processingDomain_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> processingDomain_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentOptionsPayload(
        processingDomain = processingDomain_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentOptionsPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("processing_domain")
    nullableStringAdapter.toJson(writer, value_.processingDomain)
    writer.endObject()
  }
}
