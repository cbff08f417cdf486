/*
 * Moshi adapter for PaymentShippingInfoContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentShippingInfoContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentShippingInfoContainerJson>() {
  /**
   * selectName returns each name's index here, data 0, meta 1, presentation 2, which must match
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta", "presentation")

  private val paymentShippingInfoJsonAdapter: JsonAdapter<PaymentShippingInfoJson> = moshi.adapter(PaymentShippingInfoJson::class.java, emptySet(),
      "data")

  /**
   * Typed as nullable, so a JSON null under meta is read as null instead of throwing.
   */
  private val nullablePaymentMethodsMetaJsonAdapter: JsonAdapter<PaymentMethodsMetaJson?> = moshi.adapter(PaymentMethodsMetaJson::class.java, emptySet(),
      "meta")

  private val paymentShippingInfoPresentationJsonAdapter: JsonAdapter<PaymentShippingInfoPresentationJson> = moshi.adapter(PaymentShippingInfoPresentationJson::class.java, emptySet(),
      "presentation")

  /**
   * 54 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 32 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PaymentShippingInfoContainerJson").append(')') }

  /**
   * Each slot starts null so a required key that never appeared can be told apart after the loop;
   * a key seen twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): PaymentShippingInfoContainerJson {
    var data_: PaymentShippingInfoJson? = null
    var meta_: PaymentMethodsMetaJson? = null
    var presentation_: PaymentShippingInfoPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for data fails here at once, before the rest of the object is read.
        0 -> data_ = paymentShippingInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = nullablePaymentMethodsMetaJsonAdapter.fromJson(reader)
        2 -> presentation_ = paymentShippingInfoPresentationJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentation", "presentation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, nested objects and arrays included, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing data or presentation throws only after endObject, while a missing meta yields null;
    // an object with only data and presentation gives meta null.
    return PaymentShippingInfoContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_,
        presentation = presentation_ ?: throw Util.missingProperty("presentation", "presentation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentShippingInfoContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in a fixed order, data, meta, presentation, whatever order they were read in.
    writer.beginObject()
    writer.name("data")
    paymentShippingInfoJsonAdapter.toJson(writer, value_.data)
    writer.name("meta")
    nullablePaymentMethodsMetaJsonAdapter.toJson(writer, value_.meta)
    writer.name("presentation")
    paymentShippingInfoPresentationJsonAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
