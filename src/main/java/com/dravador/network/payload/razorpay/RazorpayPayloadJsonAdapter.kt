/*
 * Moshi adapter for RazorpayPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.razorpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes its two value adapters from the given Moshi once, at construction, and reuses them on
 * every call.
 */
public class RazorpayPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RazorpayPayload>() {
  /**
   * The indexes 0 to 2 here must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("razorpay_order_id", "razorpay_signature", "razorpay_payment_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "order")

  /**
   * Serves both signature and payment id; the name passed only labels it in Moshi's errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "signature")

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RazorpayPayload").append(')') }

  public override fun fromJson(reader: JsonReader): RazorpayPayload {
    var order_: String? = null
    var signature_: String? = null
    var paymentId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null order id throws at once, naming the property, the key and the reader
        // path.
        0 -> order_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "razorpay_order_id", reader)
        // An absent and a null signature both give null, as does payment id below. No field has a
        // declared default, so no mask is kept.
        1 -> signature_ = nullableStringAdapter.fromJson(reader)
        2 -> paymentId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the order id is checked; an absent order id throws a missing-property error naming
    // razorpay_order_id.
    return RazorpayPayload(
        order = order_ ?: throw Util.missingProperty("order", "razorpay_order_id", reader),
        signature = signature_,
        paymentId = paymentId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RazorpayPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("razorpay_order_id")
    stringAdapter.toJson(writer, value_.order)
    writer.name("razorpay_signature")
    // Null signature or payment id goes out as a JSON null, which the writer drops along with the
    // name when serializeNulls is off.
    nullableStringAdapter.toJson(writer, value_.signature)
    writer.name("razorpay_payment_id")
    nullableStringAdapter.toJson(writer, value_.paymentId)
    writer.endObject()
  }
}
