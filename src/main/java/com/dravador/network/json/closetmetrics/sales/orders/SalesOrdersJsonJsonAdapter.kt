/*
 * Reads and writes SalesOrdersJson as a JSON object with six required snake_case keys. Each key
 * maps to a property through a String, MoneyJson or Int adapter fetched once from Moshi in the
 * constructor. Reading collects values into nullable locals in whatever order the keys arrive and
 * builds the object only after the whole object is consumed. Writing always emits all six keys in
 * a fixed order.
 */
package com.dravador.network.json.closetmetrics.sales.orders

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SalesOrdersJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SalesOrdersJson>() {
  /**
   * The position of each name is the index selectName returns, so this list must stay aligned with
   * the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_type", "orders_gmv",
      "seller_earnings", "sales_price_average", "items_sold", "orders_sold")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderType")

  /**
   * One MoneyJson adapter serves all three amount fields.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "ordersGMV")

  /**
   * Shared by items_sold and orders_sold.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemsSold")

  override fun toString(): String = "GeneratedJsonAdapter(SalesOrdersJson)"

  override fun fromJson(reader: JsonReader): SalesOrdersJson {
    var orderType: String? = null
    var ordersGMV: MoneyJson? = null
    var sellerEarnings: MoneyJson? = null
    var salesPriceAverage: MoneyJson? = null
    var itemsSold: Int? = null
    var ordersSold: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch throws unexpectedNull when its key is present with a null value, and a key
      // given twice keeps the last value.
      when (reader.selectName(options)) {
        0 -> orderType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType",
            "order_type", reader)
        1 -> ordersGMV = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordersGMV",
            "orders_gmv", reader)
        2 -> sellerEarnings = moneyJsonAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sellerEarnings", "seller_earnings", reader)
        3 -> salesPriceAverage = moneyJsonAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("salesPriceAverage", "sales_price_average", reader)
        4 -> itemsSold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsSold",
            "items_sold", reader)
        5 -> ordersSold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordersSold",
            "orders_sold", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values so that reading resumes at the
          // next name. For example, an extra "currency" key is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared, so missingProperty reports the
    // first absent key in this order. For example, a payload lacking both items_sold and
    // orders_sold fails naming items_sold.
    return SalesOrdersJson(
        orderType = orderType ?: throw Util.missingProperty("orderType", "order_type", reader),
        ordersGMV = ordersGMV ?: throw Util.missingProperty("ordersGMV", "orders_gmv", reader),
        sellerEarnings = sellerEarnings ?: throw Util.missingProperty("sellerEarnings",
            "seller_earnings", reader),
        salesPriceAverage = salesPriceAverage ?: throw Util.missingProperty("salesPriceAverage",
            "sales_price_average", reader),
        itemsSold = itemsSold ?: throw Util.missingProperty("itemsSold", "items_sold", reader),
        ordersSold = ordersSold ?: throw Util.missingProperty("ordersSold", "orders_sold", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SalesOrdersJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_type")
    stringAdapter.toJson(writer, value_.orderType)
    writer.name("orders_gmv")
    moneyJsonAdapter.toJson(writer, value_.ordersGMV)
    writer.name("seller_earnings")
    moneyJsonAdapter.toJson(writer, value_.sellerEarnings)
    writer.name("sales_price_average")
    moneyJsonAdapter.toJson(writer, value_.salesPriceAverage)
    writer.name("items_sold")
    intAdapter.toJson(writer, value_.itemsSold)
    writer.name("orders_sold")
    intAdapter.toJson(writer, value_.ordersSold)
    writer.endObject()
  }
}
