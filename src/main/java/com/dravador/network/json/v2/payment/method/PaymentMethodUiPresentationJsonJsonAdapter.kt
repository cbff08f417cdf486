/*
 * Moshi adapter for PaymentMethodUiPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentMethodUiPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodUiPresentationJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("can_select")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canSelect")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PaymentMethodUiPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodUiPresentationJson {
    var canSelect_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> canSelect_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canSelect", "can_select", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentMethodUiPresentationJson(
        canSelect = canSelect_ ?: throw Util.missingProperty("canSelect", "can_select", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodUiPresentationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_select")
    booleanAdapter.toJson(writer, value_.canSelect)
    writer.endObject()
  }
}
