/*
 * Moshi adapter for ShippingMethodInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.shipping.options.DeliveryInfoJson
import com.dravador.network.json.shipping.options.ShippingCarrierInfoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * fromJson and toJson share the two nested adapters built here from the given Moshi, so each
 * nested type is resolved once per adapter instance.
 */
public class ShippingMethodInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingMethodInfoJson>() {
  /**
   * Option indexes drive the branches in fromJson: selectName gives 0 for "shipping_carrier_info",
   * 1 for "delivery_info" and -1 for anything else, so reordering these strings means renumbering
   * the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_carrier_info", "delivery_info")

  private val shippingCarrierInfoJsonAdapter: JsonAdapter<ShippingCarrierInfoJson> = moshi.adapter(ShippingCarrierInfoJson::class.java, emptySet(),
      "shippingCarrierInfo")

  private val deliveryInfoJsonAdapter: JsonAdapter<DeliveryInfoJson> = moshi.adapter(DeliveryInfoJson::class.java, emptySet(),
      "deliveryInfo")

  /**
   * Capacity 44 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 22 of
   * "ShippingMethodInfoJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ShippingMethodInfoJson").append(')') }

  /**
   * Both fields are required, so a successful read always returns an object with non-null carrier
   * and delivery info.
   */
  public override fun fromJson(reader: JsonReader): ShippingMethodInfoJson {
    var shippingCarrierInfo_: ShippingCarrierInfoJson? = null
    var deliveryInfo_: DeliveryInfoJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present twice keeps its last value; a key present with JSON null fails at once
        // with unexpectedNull instead of being treated as missing.
        0 -> shippingCarrierInfo_ = shippingCarrierInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingCarrierInfo", "shipping_carrier_info", reader)
        1 -> deliveryInfo_ = deliveryInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryInfo", "delivery_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is consumed, so an unknown key holding a nested object or array is
          // passed over in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"shipping_carrier_info":{…}} alone ends the loop with deliveryInfo_ null, so
    // missingProperty is thrown for deliveryInfo.
    return ShippingMethodInfoJson(
        shippingCarrierInfo = shippingCarrierInfo_ ?: throw Util.missingProperty("shippingCarrierInfo", "shipping_carrier_info", reader),
        deliveryInfo = deliveryInfo_ ?: throw Util.missingProperty("deliveryInfo", "delivery_info", reader)
    )
  }

  /**
   * Keys are always written in the fixed order shipping_carrier_info, then delivery_info.
   */
  public override fun toJson(writer: JsonWriter, value_: ShippingMethodInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_carrier_info")
    shippingCarrierInfoJsonAdapter.toJson(writer, value_.shippingCarrierInfo)
    writer.name("delivery_info")
    deliveryInfoJsonAdapter.toJson(writer, value_.deliveryInfo)
    writer.endObject()
  }
}
