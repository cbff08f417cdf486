/*
 * Moshi adapter for PayPalMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PayPalMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayPalMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "payer_email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payerEmail")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PayPalMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): PayPalMetaJson {
    var imageUrl_: String? = null
    var payerEmail_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl_ = nullableStringAdapter.fromJson(reader)
        1 -> payerEmail_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payerEmail", "payer_email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayPalMetaJson(
        imageUrl = imageUrl_,
        payerEmail = payerEmail_ ?: throw Util.missingProperty("payerEmail", "payer_email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PayPalMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("payer_email")
    stringAdapter.toJson(writer, value_.payerEmail)
    writer.endObject()
  }
}
