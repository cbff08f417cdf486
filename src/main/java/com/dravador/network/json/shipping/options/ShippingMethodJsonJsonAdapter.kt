/*
 * Moshi adapter for ShippingMethodJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Each nested object goes to the adapter that the passed Moshi holds for its type, so a failure
 * inside a nested object surfaces from that adapter's fromJson.
 */
public class ShippingMethodJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingMethodJson>() {
  /**
   * selectName returns 0 to 3 by position in this list, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_carrier_info", "delivery_info", "charge_details", "is_active")

  private val shippingCarrierInfoJsonAdapter: JsonAdapter<ShippingCarrierInfoJson> = moshi.adapter(ShippingCarrierInfoJson::class.java, emptySet(),
      "shippingCarrierInfo")

  private val deliveryInfoJsonAdapter: JsonAdapter<DeliveryInfoJson> = moshi.adapter(DeliveryInfoJson::class.java, emptySet(),
      "deliveryInfo")

  private val chargeDetailsJsonAdapter: JsonAdapter<ChargeDetailsJson> = moshi.adapter(ChargeDetailsJson::class.java, emptySet(),
      "chargeDetails")

  /**
   * javaObjectType asks for the boxed Boolean, the type that can hold the null that is_active
   * allows.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isActive")

  /**
   * 40 is the exact result length: 21 for the prefix, 18 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShippingMethodJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShippingMethodJson {
    var shippingCarrierInfo_: ShippingCarrierInfoJson? = null
    var deliveryInfo_: DeliveryInfoJson? = null
    var chargeDetails_: ChargeDetailsJson? = null
    var isActive_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The three nested objects are required, so a JSON null under any of their keys throws at
        // once.
        0 -> shippingCarrierInfo_ = shippingCarrierInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingCarrierInfo", "shipping_carrier_info", reader)
        1 -> deliveryInfo_ = deliveryInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryInfo", "delivery_info", reader)
        2 -> chargeDetails_ = chargeDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeDetails", "charge_details", reader)
        // is_active alone is optional: a JSON null or an absent key both leave isActive null.
        3 -> isActive_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, nested or not, so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in declaration order, so an object missing both shipping_carrier_info and
    // charge_details reports shipping_carrier_info as the missing property.
    return ShippingMethodJson(
        shippingCarrierInfo = shippingCarrierInfo_ ?: throw Util.missingProperty("shippingCarrierInfo", "shipping_carrier_info", reader),
        deliveryInfo = deliveryInfo_ ?: throw Util.missingProperty("deliveryInfo", "delivery_info", reader),
        chargeDetails = chargeDetails_ ?: throw Util.missingProperty("chargeDetails", "charge_details", reader),
        isActive = isActive_
    )
  }

  /**
   * A null root is rejected here; a null isActive is handed to the nullable Boolean adapter
   * instead.
   */
  public override fun toJson(writer: JsonWriter, value_: ShippingMethodJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_carrier_info")
    shippingCarrierInfoJsonAdapter.toJson(writer, value_.shippingCarrierInfo)
    writer.name("delivery_info")
    deliveryInfoJsonAdapter.toJson(writer, value_.deliveryInfo)
    writer.name("charge_details")
    chargeDetailsJsonAdapter.toJson(writer, value_.chargeDetails)
    writer.name("is_active")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }
}
