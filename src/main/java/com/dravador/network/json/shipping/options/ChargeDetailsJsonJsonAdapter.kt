/*
 * Moshi adapter for ChargeDetailsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.options

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChargeDetailsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChargeDetailsJson>() {
  /**
   * selectName returns a name's position in this list, 0 for shipping_amount and 1 for
   * discounted_shipping_amount, and the when in fromJson branches on those numbers, so this order
   * must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipping_amount", "discounted_shipping_amount")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "shippingAmount")

  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "discountedShippingAmount")

  /**
   * 39 is the exact length of the result: 21 characters of prefix, 17 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChargeDetailsJson").append(')') }

  public override fun fromJson(reader: JsonReader): ChargeDetailsJson {
    var shippingAmount_: MoneyJson? = null
    var discountedShippingAmount_: MoneyJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under shipping_amount throws here at once; if the key appears twice, the
        // later value overwrites the earlier one.
        0 -> shippingAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAmount", "shipping_amount", reader)
        1 -> discountedShippingAmount_ = nullableMoneyJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested object or array included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local here means the key never appeared, since an explicit null already threw: an
    // object holding only shipping_amount gives a null discountedShippingAmount, while one without
    // it throws missingProperty.
    return ChargeDetailsJson(
        shippingAmount = shippingAmount_ ?: throw Util.missingProperty("shippingAmount", "shipping_amount", reader),
        discountedShippingAmount = discountedShippingAmount_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChargeDetailsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping_amount")
    moneyJsonAdapter.toJson(writer, value_.shippingAmount)
    writer.name("discounted_shipping_amount")
    nullableMoneyJsonAdapter.toJson(writer, value_.discountedShippingAmount)
    writer.endObject()
  }
}
