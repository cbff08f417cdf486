/*
 * Moshi adapter for OrderCheckoutContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.order

import com.dravador.network.json.v2.checkout.CheckoutMetaJson
import com.dravador.network.json.v2.checkout.OrderJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up the three nested adapters once, when this adapter is
 * built.
 */
public class OrderCheckoutContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderCheckoutContainerJson>() {
  /**
   * Index order must match fromJson's branches. selectName gives 0 for "data", 1 for "meta", 2 for
   * "presentation" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta", "presentation")

  /**
   * Looked up with no qualifier annotations, so whichever OrderJson adapter the Moshi instance
   * supplies handles the "data" value.
   */
  private val orderJsonAdapter: JsonAdapter<OrderJson> = moshi.adapter(OrderJson::class.java, emptySet(),
      "data")

  private val checkoutMetaJsonAdapter: JsonAdapter<CheckoutMetaJson> = moshi.adapter(CheckoutMetaJson::class.java, emptySet(),
      "meta")

  private val orderPresentationJsonAdapter: JsonAdapter<OrderPresentationJson> = moshi.adapter(OrderPresentationJson::class.java, emptySet(),
      "presentation")

  /**
   * 48 is the exact length: 21 characters of "GeneratedJsonAdapter(", 26 of
   * "OrderCheckoutContainerJson" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OrderCheckoutContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): OrderCheckoutContainerJson {
    // Locals stay null until their key is read. A repeated key keeps its later value.
    var data_: OrderJson? = null
    var meta_: CheckoutMetaJson? = null
    var presentation_: OrderPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = orderJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = checkoutMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        2 -> presentation_ = orderPresentationJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentation", "presentation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value keeps the reader on the next key, even past a
          // nested unknown value.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed first, so the reader ends just past this object. A missing key
    // is reported only once the whole object has been read.
    reader.endObject()
    return OrderCheckoutContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader),
        presentation = presentation_ ?: throw Util.missingProperty("presentation", "presentation", reader)
    )
  }

  /**
   * Keys go out in the fixed order data, meta, presentation, each through the same adapter that
   * reads it.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderCheckoutContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    orderJsonAdapter.toJson(writer, value_.data)
    writer.name("meta")
    checkoutMetaJsonAdapter.toJson(writer, value_.meta)
    writer.name("presentation")
    orderPresentationJsonAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
