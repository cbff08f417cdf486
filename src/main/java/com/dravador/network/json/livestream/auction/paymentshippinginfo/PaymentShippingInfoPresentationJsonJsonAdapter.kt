/*
 * Moshi adapter for PaymentShippingInfoPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentShippingInfoPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentShippingInfoPresentationJson>() {
  /**
   * selectName yields 0, 1 or 2 in this order, or -1 for unknown keys; the when branches in
   * fromJson are numbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promo_banner", "shipping_address", "payment_method")

  private val nullablePromoBannerJsonAdapter: JsonAdapter<PromoBannerJson?> = moshi.adapter(PromoBannerJson::class.java, emptySet(),
      "promoBanner")

  /**
   * A single adapter serves both shipping_address and payment_method because they share the type
   * CanEditContainerJson; the name passed here is only the first property that uses it.
   */
  private val canEditContainerJsonAdapter: JsonAdapter<CanEditContainerJson> = moshi.adapter(CanEditContainerJson::class.java, emptySet(),
      "shippingAddress")

  /**
   * 21 characters for "GeneratedJsonAdapter(", 35 for the class name and 1 for ")" give the
   * capacity of 57.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PaymentShippingInfoPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentShippingInfoPresentationJson {
    // The required fields are held as nullable too, with null meaning the key has not been seen
    // yet.
    var promoBanner_: PromoBannerJson? = null
    var shippingAddress_: CanEditContainerJson? = null
    var paymentMethod_: CanEditContainerJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promoBanner_ = nullablePromoBannerJsonAdapter.fromJson(reader)
        // An explicit JSON null for a required key fails at once, naming both the Kotlin property
        // and the JSON key at the reader's path.
        1 -> shippingAddress_ = canEditContainerJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddress", "shipping_address", reader)
        2 -> paymentMethod_ = canEditContainerJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is consumed whole, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only after the object is closed are required keys checked: {"shipping_address":{...}} fails
    // on payment_method, while promo_banner may be absent and stays null.
    return PaymentShippingInfoPresentationJson(
        promoBanner = promoBanner_,
        shippingAddress = shippingAddress_ ?: throw Util.missingProperty("shippingAddress", "shipping_address", reader),
        paymentMethod = paymentMethod_ ?: throw Util.missingProperty("paymentMethod", "payment_method", reader)
    )
  }

  /**
   * Null input throws, so nullable values need a nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: PaymentShippingInfoPresentationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo_banner")
    // With serializeNulls off on the writer, a null banner leaves out the promo_banner key.
    nullablePromoBannerJsonAdapter.toJson(writer, value_.promoBanner)
    writer.name("shipping_address")
    canEditContainerJsonAdapter.toJson(writer, value_.shippingAddress)
    writer.name("payment_method")
    canEditContainerJsonAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }
}
