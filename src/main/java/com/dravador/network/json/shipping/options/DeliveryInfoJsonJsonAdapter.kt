/*
 * Moshi adapter for DeliveryInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.options

import com.dravador.network.json.address.AddressJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeliveryInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryInfoJson>() {
  /**
   * Positions 0 to 4 in this list are the numbers the when in fromJson branches on; the last key,
   * pickup_location, fills the simplePickupLocation property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delivery_type", "display_name", "pickup_eco_image_url", "shipping_address", "pickup_location")

  private val deliveryTypeJsonAdapter: JsonAdapter<DeliveryTypeJson> = moshi.adapter(DeliveryTypeJson::class.java, emptySet(),
      "deliveryType")

  /**
   * One nullable String adapter serves both display_name and pickup_eco_image_url, so the two
   * string fields share a single lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val nullableAddressJsonAdapter: JsonAdapter<AddressJson?> = moshi.adapter(AddressJson::class.java, emptySet(),
      "shippingAddress")

  private val nullableSimplePickupLocationJsonAdapter: JsonAdapter<SimplePickupLocationJson?> = moshi.adapter(SimplePickupLocationJson::class.java, emptySet(),
      "simplePickupLocation")

  /**
   * 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeliveryInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryInfoJson {
    // Every local starts null and only deliveryType is checked after the loop, so the four
    // optional fields stay null when their keys are absent.
    var deliveryType_: DeliveryTypeJson? = null
    var displayName_: String? = null
    var pickupEcoImageUrl_: String? = null
    var shippingAddress_: AddressJson? = null
    var simplePickupLocation_: SimplePickupLocationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under delivery_type throws here at once, before the remaining keys are read.
        0 -> deliveryType_ = deliveryTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryType", "delivery_type", reader)
        1 -> displayName_ = nullableStringAdapter.fromJson(reader)
        2 -> pickupEcoImageUrl_ = nullableStringAdapter.fromJson(reader)
        3 -> shippingAddress_ = nullableAddressJsonAdapter.fromJson(reader)
        4 -> simplePickupLocation_ = nullableSimplePickupLocationJsonAdapter.fromJson(reader)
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
    // Example: an object with delivery_type home_delivery and an extra key gives a
    // DeliveryInfoJson with only deliveryType set, while an object lacking delivery_type throws
    // missingProperty here, after the object has been fully read.
    return DeliveryInfoJson(
        deliveryType = deliveryType_ ?: throw Util.missingProperty("deliveryType", "delivery_type", reader),
        displayName = displayName_,
        pickupEcoImageUrl = pickupEcoImageUrl_,
        shippingAddress = shippingAddress_,
        simplePickupLocation = simplePickupLocation_
    )
  }

  /**
   * A null root is rejected here; null nested fields are handed to their nullable adapters
   * instead.
   */
  public override fun toJson(writer: JsonWriter, value_: DeliveryInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delivery_type")
    deliveryTypeJsonAdapter.toJson(writer, value_.deliveryType)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("pickup_eco_image_url")
    nullableStringAdapter.toJson(writer, value_.pickupEcoImageUrl)
    writer.name("shipping_address")
    nullableAddressJsonAdapter.toJson(writer, value_.shippingAddress)
    // The same pickup_location key that index 4 reads is written here, so the output reads back
    // into the same property.
    writer.name("pickup_location")
    nullableSimplePickupLocationJsonAdapter.toJson(writer, value_.simplePickupLocation)
    writer.endObject()
  }
}
