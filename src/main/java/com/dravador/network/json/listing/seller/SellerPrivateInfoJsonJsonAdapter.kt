/*
 * Moshi adapter for SellerPrivateInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.seller

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SellerPrivateInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SellerPrivateInfoJson>() {
  /**
   * Index 1 is the wire key cost_price_amount, which lands in the costPrice property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "cost_price_amount", "other_info")

  /**
   * One nullable String adapter serves both sku and other_info.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "costPrice")

  /**
   * 43 = 21 for "GeneratedJsonAdapter(", 21 for "SellerPrivateInfoJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SellerPrivateInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): SellerPrivateInfoJson {
    // Every field is nullable, so no key is required: reading {} yields all three as null, and
    // unknown keys are skipped without error.
    var sku_: String? = null
    var costPrice_: MoneyJson? = null
    var otherInfo_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sku_ = nullableStringAdapter.fromJson(reader)
        // A nested object is read by the MoneyJson adapter; a JSON null passes through as null.
        1 -> costPrice_ = nullableMoneyJsonAdapter.fromJson(reader)
        2 -> otherInfo_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key and an explicit JSON null both end as null here, so the two cases can't be
    // told apart after reading.
    return SellerPrivateInfoJson(
        sku = sku_,
        costPrice = costPrice_,
        otherInfo = otherInfo_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SellerPrivateInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even when its value is null; whether a null-valued key reaches the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.name("cost_price_amount")
    nullableMoneyJsonAdapter.toJson(writer, value_.costPrice)
    writer.name("other_info")
    nullableStringAdapter.toJson(writer, value_.otherInfo)
    writer.endObject()
  }
}
