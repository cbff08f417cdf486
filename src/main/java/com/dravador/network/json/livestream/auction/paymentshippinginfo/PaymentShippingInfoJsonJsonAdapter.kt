/*
 * Moshi adapter for PaymentShippingInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.models.payment.method.PaymentMethod
import com.dravador.network.json.address.AddressJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentShippingInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentShippingInfoJson>() {
  /**
   * selectName returns the position of the key in this list (0 for "shipping_address", 1 for
   * "payment_info") or -1 for any other key, so the numbered branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_address", "payment_info")

  /**
   * The third argument only names the property in Moshi's messages when no adapter for AddressJson
   * can be found.
   */
  private val nullableAddressJsonAdapter: JsonAdapter<AddressJson?> = moshi.adapter(AddressJson::class.java, emptySet(),
      "shippingAddress")

  /**
   * PaymentMethod is a domain type, so how payment_info is read and written rests entirely on
   * whatever adapter the Moshi instance holds for it.
   */
  private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> = moshi.adapter(PaymentMethod::class.java, emptySet(),
      "paymentInfo")

  /**
   * The capacity is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 23
   * for the class name and 1 for ")" give 45.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PaymentShippingInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentShippingInfoJson {
    // Both properties are nullable, so an absent key just leaves null and no missing-property
    // check follows.
    var shippingAddress_: AddressJson? = null
    var paymentInfo_: PaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null passes through the nullable adapter as null, and a repeated key overwrites
        // the earlier value.
        0 -> shippingAddress_ = nullableAddressJsonAdapter.fromJson(reader)
        1 -> paymentInfo_ = nullablePaymentMethodAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well consumes it whole, nested objects included, so the reader
          // stands at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentShippingInfoJson(
        shippingAddress = shippingAddress_,
        paymentInfo = paymentInfo_
    )
  }

  /**
   * Null input throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: PaymentShippingInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null field still goes through name and the nullable adapter; with the writer's
    // serializeNulls off, Moshi drops that key entirely.
    writer.name("shipping_address")
    nullableAddressJsonAdapter.toJson(writer, value_.shippingAddress)
    writer.name("payment_info")
    nullablePaymentMethodAdapter.toJson(writer, value_.paymentInfo)
    writer.endObject()
  }
}
