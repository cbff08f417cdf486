/*
 * Moshi adapter for SellerShippingDiscountPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.discount.seller

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SellerShippingDiscountPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SellerShippingDiscountPresentationJson>() {
  /**
   * The indexes of these names match the branches in fromJson: 0 default_shipping_discount_id, 1
   * shipping_discount_message, 2 shipping_discount_display_info.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default_shipping_discount_id", "shipping_discount_message", "shipping_discount_display_info")

  /**
   * Used for defaultDiscountId; a JSON null is stored as null without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "defaultDiscountId")

  /**
   * Used only for message, the one field here that is not nullable, so a JSON null for it throws
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The nested object is read and written by whatever adapter this Moshi instance has for
   * SellerShippingDiscountDisplayInfoJson. Because this field is nullable, a JSON null yields null
   * instead of an error.
   */
  private val nullableSellerShippingDiscountDisplayInfoJsonAdapter: JsonAdapter<SellerShippingDiscountDisplayInfoJson?> = moshi.adapter(SellerShippingDiscountDisplayInfoJson::class.java, emptySet(),
      "displayInfo")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("SellerShippingDiscountPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): SellerShippingDiscountPresentationJson {
    // All three locals start as null, so for the two nullable fields a missing key and an explicit
    // null give the same result.
    var defaultDiscountId_: String? = null
    var message_: String? = null
    var displayInfo_: SellerShippingDiscountDisplayInfoJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> defaultDiscountId_ = nullableStringAdapter.fromJson(reader)
        1 -> message_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "shipping_discount_message", reader)
        // When display info is present, it is parsed in full here, and any error inside the nested
        // object propagates out of this fromJson.
        2 -> displayInfo_ = nullableSellerShippingDiscountDisplayInfoJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only message can fail here. For example, {"shipping_discount_message":"x"} yields
    // defaultDiscountId null and displayInfo null.
    return SellerShippingDiscountPresentationJson(
        defaultDiscountId = defaultDiscountId_,
        message = message_ ?: throw Util.missingProperty("message", "shipping_discount_message", reader),
        displayInfo = displayInfo_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SellerShippingDiscountPresentationJson?): Unit {
    // A null root value is refused; a null displayInfo inside a non-null value is still written by
    // the nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default_shipping_discount_id")
    nullableStringAdapter.toJson(writer, value_.defaultDiscountId)
    writer.name("shipping_discount_message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("shipping_discount_display_info")
    // The nested value is written with the same adapter that reads it in fromJson, so a written
    // object can be read back.
    nullableSellerShippingDiscountDisplayInfoJsonAdapter.toJson(writer, value_.displayInfo)
    writer.endObject()
  }
}
