/*
 * Moshi adapter for PaymentMethodContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.models.payment.method.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentMethodContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod> = moshi.adapter(PaymentMethod::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PaymentMethodContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodContainerJson {
    var data_: PaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentMethodContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    paymentMethodAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
