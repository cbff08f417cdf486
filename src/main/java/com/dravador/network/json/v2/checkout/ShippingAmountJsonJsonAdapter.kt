/*
 * Moshi adapter for ShippingAmountJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShippingAmountJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingAmountJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "amount")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShippingAmountJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShippingAmountJson {
    var title_: String? = null
    var amount_: MoneyJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title_ = nullableStringAdapter.fromJson(reader)
        1 -> amount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShippingAmountJson(
        title = title_,
        amount = amount_ ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingAmountJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("amount")
    moneyJsonAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
