/*
 * Moshi adapter for SellerShippingDiscountDisplayInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.discount.seller

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SellerShippingDiscountDisplayInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SellerShippingDiscountDisplayInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("SellerShippingDiscountDisplayInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): SellerShippingDiscountDisplayInfoJson {
    var amount_: String? = null
    var label_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        1 -> label_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerShippingDiscountDisplayInfoJson(
        amount = amount_ ?: throw Util.missingProperty("amount", "amount", reader),
        label = label_ ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SellerShippingDiscountDisplayInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
