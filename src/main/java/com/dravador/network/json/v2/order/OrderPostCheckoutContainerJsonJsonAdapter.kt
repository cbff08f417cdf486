/*
 * Moshi adapter for OrderPostCheckoutContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.order

import com.dravador.network.json.v2.checkout.OrderJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderPostCheckoutContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderPostCheckoutContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val orderJsonAdapter: JsonAdapter<OrderJson> = moshi.adapter(OrderJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OrderPostCheckoutContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): OrderPostCheckoutContainerJson {
    var data_: OrderJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = orderJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderPostCheckoutContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderPostCheckoutContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    orderJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
