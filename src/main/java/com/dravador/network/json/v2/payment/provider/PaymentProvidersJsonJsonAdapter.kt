/*
 * Moshi adapter for PaymentProvidersJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.models.payment.provider.PaymentProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaymentProvidersJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentProvidersJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfPaymentProviderAdapter: JsonAdapter<List<PaymentProvider>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentProvider::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentProvidersJson").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentProvidersJson {
    var data_: List<PaymentProvider>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfPaymentProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentProvidersJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentProvidersJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfPaymentProviderAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
