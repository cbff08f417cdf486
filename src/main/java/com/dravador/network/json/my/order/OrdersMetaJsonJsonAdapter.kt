/*
 * Moshi adapter for OrdersMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrdersMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrdersMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next_max_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextMaxId")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OrdersMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): OrdersMetaJson {
    var nextMaxId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nextMaxId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrdersMetaJson(
        nextMaxId = nextMaxId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrdersMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_max_id")
    nullableStringAdapter.toJson(writer, value_.nextMaxId)
    writer.endObject()
  }
}
