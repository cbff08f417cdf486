/*
 * Moshi adapter for OrderRequestFiltersPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrderRequestFiltersPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderRequestFiltersPayloadJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order_status", "sold_date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "orderStatus")

  private val nullableSoldDatePayloadJsonAdapter: JsonAdapter<SoldDatePayloadJson?> = moshi.adapter(SoldDatePayloadJson::class.java, emptySet(),
      "soldDate")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OrderRequestFiltersPayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): OrderRequestFiltersPayloadJson {
    var orderStatus_: String? = null
    var soldDate_: SoldDatePayloadJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderStatus_ = nullableStringAdapter.fromJson(reader)
        1 -> soldDate_ = nullableSoldDatePayloadJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderRequestFiltersPayloadJson(
        orderStatus = orderStatus_,
        soldDate = soldDate_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderRequestFiltersPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_status")
    nullableStringAdapter.toJson(writer, value_.orderStatus)
    writer.name("sold_date")
    nullableSoldDatePayloadJsonAdapter.toJson(writer, value_.soldDate)
    writer.endObject()
  }
}
