/*
 * Moshi adapter for OrderPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.order

import com.dravador.network.json.v2.checkout.CheckoutPresentationJson
import com.dravador.network.json.v2.checkout.ShippingFlowTypeJson
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderPresentationJson>() {
  /**
   * Indices 0 to 3 follow these snake_case keys, not the Kotlin property names, and must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkout_flow_type", "shipping_flow_type", "shipping_savings_banner", "shipping")

  /**
   * The lookup name is the Kotlin property flowType, while the wire key is checkout_flow_type.
   * Both names appear in the errors fromJson raises.
   */
  private val orderFlowTypeJsonAdapter: JsonAdapter<OrderFlowTypeJson> = moshi.adapter(OrderFlowTypeJson::class.java, emptySet(),
      "flowType")

  /**
   * Typed as nullable so fromJson can store a JSON null directly instead of throwing, unlike the
   * flow type adapter above.
   */
  private val nullableShippingFlowTypeJsonAdapter: JsonAdapter<ShippingFlowTypeJson?> = moshi.adapter(ShippingFlowTypeJson::class.java, emptySet(),
      "shippingFlowType")

  private val nullableShippingSavingsBannerJsonAdapter: JsonAdapter<ShippingSavingsBannerJson?> = moshi.adapter(ShippingSavingsBannerJson::class.java, emptySet(),
      "shippingSavingsBannerJson")

  private val nullableShippingAddressPresentationJsonAdapter: JsonAdapter<ShippingAddressPresentationJson?> = moshi.adapter(ShippingAddressPresentationJson::class.java, emptySet(),
      "shipping")

  /**
   * 43 is the exact length: 21 characters of "GeneratedJsonAdapter(", 21 of
   * "OrderPresentationJson" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrderPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): OrderPresentationJson {
    var flowType_: OrderFlowTypeJson? = null
    var shippingFlowType_: ShippingFlowTypeJson? = null
    var shippingSavingsBannerJson_: ShippingSavingsBannerJson? = null
    var shipping_: ShippingAddressPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only checkout_flow_type is required. A JSON null here throws at once, naming both
        // flowType and checkout_flow_type.
        0 -> flowType_ = orderFlowTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowType", "checkout_flow_type", reader)
        // For the three optional keys, a JSON null and an absent key both leave the local null, so
        // the built model cannot tell them apart.
        1 -> shippingFlowType_ = nullableShippingFlowTypeJsonAdapter.fromJson(reader)
        2 -> shippingSavingsBannerJson_ = nullableShippingSavingsBannerJsonAdapter.fromJson(reader)
        3 -> shipping_ = nullableShippingAddressPresentationJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the checks, so a missing checkout_flow_type is reported
    // only after the whole object is read.
    reader.endObject()
    return OrderPresentationJson(
        flowType = flowType_ ?: throw Util.missingProperty("flowType", "checkout_flow_type", reader),
        shippingFlowType = shippingFlowType_,
        shippingSavingsBannerJson = shippingSavingsBannerJson_,
        shipping = shipping_
    )
  }

  /**
   * Optional keys are written too, with a null value handed as is to the nullable adapters. The
   * key order checkout_flow_type, shipping_flow_type, shipping_savings_banner, shipping is fixed.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderPresentationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkout_flow_type")
    orderFlowTypeJsonAdapter.toJson(writer, value_.flowType)
    writer.name("shipping_flow_type")
    nullableShippingFlowTypeJsonAdapter.toJson(writer, value_.shippingFlowType)
    writer.name("shipping_savings_banner")
    nullableShippingSavingsBannerJsonAdapter.toJson(writer, value_.shippingSavingsBannerJson)
    writer.name("shipping")
    nullableShippingAddressPresentationJsonAdapter.toJson(writer, value_.shipping)
    writer.endObject()
  }
}
