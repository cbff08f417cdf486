/*
 * Moshi adapter for CheckoutMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CheckoutMetaJson, whose two lists both have to be present and non-null. Each
 * list adapter is built once from the given Moshi for a List of the element type, so how each
 * payment method or summary is decoded depends on what that Moshi has registered for those types.
 */
public class CheckoutMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutMetaJson>() {
  /**
   * Index 0 is payment_methods and 1 is supported_payment_methods, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_methods", "supported_payment_methods")

  private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java), emptySet(),
      "paymentMethods")

  private val listOfPaymentMethodSummaryAdapter: JsonAdapter<List<PaymentMethodSummary>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodSummary::class.java), emptySet(),
      "supportedPaymentMethods")

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the class name, 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckoutMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): CheckoutMetaJson {
    // Both start null; still being null after the loop means the key never appeared.
    var paymentMethods_: List<PaymentMethod>? = null
    var supportedPaymentMethods_: List<PaymentMethodSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentMethods_ = listOfPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethods", "payment_methods", reader)
        // A JSON null throws here, but an empty array is accepted and yields an empty list.
        1 -> supportedPaymentMethods_ = listOfPaymentMethodSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedPaymentMethods", "supported_payment_methods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so when both keys are absent the error names
    // payment_methods.
    return CheckoutMetaJson(
        paymentMethods = paymentMethods_ ?: throw Util.missingProperty("paymentMethods", "payment_methods", reader),
        supportedPaymentMethods = supportedPaymentMethods_ ?: throw Util.missingProperty("supportedPaymentMethods", "supported_payment_methods", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_methods")
    listOfPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
    writer.name("supported_payment_methods")
    listOfPaymentMethodSummaryAdapter.toJson(writer, value_.supportedPaymentMethods)
    writer.endObject()
  }
}
