/*
 * Moshi adapter for PurchaseOrdersJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PurchaseOrdersJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseOrdersJson>() {
  /**
   * Index 0 is "data" and index 1 is "meta", matching the two when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  /**
   * Both nested adapters are looked up from Moshi once, when this adapter is built, and are reused
   * for every read and write.
   */
  private val purchaseDataJsonAdapter: JsonAdapter<PurchaseDataJson> = moshi.adapter(PurchaseDataJson::class.java, emptySet(),
      "data")

  private val ordersMetaJsonAdapter: JsonAdapter<OrdersMetaJson> = moshi.adapter(OrdersMetaJson::class.java, emptySet(),
      "meta")

  /**
   * 21 characters for "GeneratedJsonAdapter(", 18 for "PurchaseOrdersJson" and 1 for ')' give the
   * capacity of 40.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PurchaseOrdersJson").append(')') }

  public override fun fromJson(reader: JsonReader): PurchaseOrdersJson {
    var data_: PurchaseDataJson? = null
    var meta_: OrdersMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each nested adapter consumes its whole sub-object, so errors inside "data" or "meta"
        // come from those adapters, while a JSON null under either key throws here.
        0 -> data_ = purchaseDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = ordersMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // After the object closes, "data" is checked before "meta", so an empty object reports "data"
    // as missing.
    reader.endObject()
    return PurchaseOrdersJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseOrdersJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // "data" is always written before "meta", each through its nested adapter.
    writer.beginObject()
    writer.name("data")
    purchaseDataJsonAdapter.toJson(writer, value_.data)
    writer.name("meta")
    ordersMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
