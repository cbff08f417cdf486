/*
 * Moshi adapter for PaymentMethodsMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PaymentMethodsMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodsMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("supported_payment_methods")

  private val nullableListOfPaymentMethodSummaryAdapter: JsonAdapter<List<PaymentMethodSummary>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodSummary::class.java), emptySet(),
      "supportedPaymentMethods")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodsMetaJson {
    var supportedPaymentMethods_: List<PaymentMethodSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> supportedPaymentMethods_ = nullableListOfPaymentMethodSummaryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentMethodsMetaJson(
        supportedPaymentMethods = supportedPaymentMethods_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodsMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supported_payment_methods")
    nullableListOfPaymentMethodSummaryAdapter.toJson(writer, value_.supportedPaymentMethods)
    writer.endObject()
  }
}
