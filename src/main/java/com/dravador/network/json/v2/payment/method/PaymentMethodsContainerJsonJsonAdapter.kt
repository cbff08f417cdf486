/*
 * Moshi adapter for PaymentMethodsContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.models.payment.method.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaymentMethodsContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodsContainerJson>() {
  /**
   * selectName returns the index of the matched name, or -1, so the order "data", "meta",
   * "presentation" must match branches 0, 1 and 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta", "presentation")

  /**
   * Nested adapters are looked up once, when this adapter is built, and reused for every read and
   * write. The last argument names the property in Moshi's error messages.
   */
  private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java), emptySet(),
      "data")

  private val paymentMethodsMetaJsonAdapter: JsonAdapter<PaymentMethodsMetaJson> = moshi.adapter(PaymentMethodsMetaJson::class.java, emptySet(),
      "meta")

  private val paymentMethodsPresentationJsonAdapter: JsonAdapter<PaymentMethodsPresentationJson> = moshi.adapter(PaymentMethodsPresentationJson::class.java, emptySet(),
      "presentation")

  /**
   * The capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the class name and
   * 1 for ")".
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsContainerJson").append(')') }

  /**
   * Each local stays null until its key is read; a key that appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): PaymentMethodsContainerJson {
    var data_: List<PaymentMethod>? = null
    var meta_: PaymentMethodsMetaJson? = null
    var presentation_: PaymentMethodsPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
        // with missingProperty.
        0 -> data_ = listOfPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = paymentMethodsMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        2 -> presentation_ = paymentMethodsPresentationJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentation", "presentation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the required checks, so those checks run only once the
    // whole object has been read.
    reader.endObject()
    // The checks run in the order data, meta, presentation, so an object holding only "meta" fails
    // on "data".
    return PaymentMethodsContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader),
        presentation = presentation_ ?: throw Util.missingProperty("presentation", "presentation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodsContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys come out in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("data")
    listOfPaymentMethodAdapter.toJson(writer, value_.data)
    writer.name("meta")
    paymentMethodsMetaJsonAdapter.toJson(writer, value_.meta)
    writer.name("presentation")
    paymentMethodsPresentationJsonAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
