/*
 * Reads and writes one brand's sales figures as a SalesBrandJson object with Moshi's streaming
 * API. The nested brand object uses a ListingBrandJson adapter, the three money amounts share one
 * MoneyJson adapter and the sold count uses an Int adapter, all looked up from Moshi when the
 * adapter is built. fromJson fills nullable locals while it scans the keys and checks that all
 * five were present only after the object ends. toJson writes the five keys in a fixed order.
 */
package com.dravador.network.json.closetmetrics.sales.brands

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SalesBrandJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SalesBrandJson>() {
  private val listingBrandJsonAdapter: JsonAdapter<ListingBrandJson> =
      moshi.adapter(ListingBrandJson::class.java, emptySet(), "brandObject")

  /**
   * This one adapter is reused for orders_gmv, seller_earnings and sales_price_average.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
      moshi.adapter(MoneyJson::class.java, emptySet(), "ordersGMV")

  public override fun toString(): String = "GeneratedJsonAdapter(SalesBrandJson)"

  /**
   * Positions 0 to 4 match the when branches in fromJson: brand_obj is 0 and items_sold is 4. The
   * two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand_obj", "orders_gmv",
      "seller_earnings", "sales_price_average", "items_sold")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemsSold")

  /**
   * A JSON null under a known key throws at once through unexpectedNull, while an absent key
   * throws only after the object is closed. Unrecognised keys are skipped together with their
   * values, including nested ones.
   */
  public override fun fromJson(reader: JsonReader): SalesBrandJson {
    var brandObject: ListingBrandJson? = null
    var ordersGMV: MoneyJson? = null
    var sellerEarnings: MoneyJson? = null
    var salesPriceAverage: MoneyJson? = null
    var itemsSold: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options. For example, {"brand_obj": {...},
      // "rank": 2} takes branch 0 and then branch -1, which drops rank.
      when (reader.selectName(options)) {
        0 -> brandObject = listingBrandJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("brandObject", "brand_obj", reader)
        1 -> ordersGMV = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordersGMV",
            "orders_gmv", reader)
        2 -> sellerEarnings = moneyJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sellerEarnings", "seller_earnings", reader)
        3 -> salesPriceAverage = moneyJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("salesPriceAverage", "sales_price_average", reader)
        4 -> itemsSold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsSold",
            "items_sold", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The ?: checks run in argument order, so when several keys are missing the error names
    // brand_obj ahead of the others.
    return SalesBrandJson(
        brandObject = brandObject ?: throw Util.missingProperty("brandObject", "brand_obj", reader),
        ordersGMV = ordersGMV ?: throw Util.missingProperty("ordersGMV", "orders_gmv", reader),
        sellerEarnings = sellerEarnings ?: throw Util.missingProperty("sellerEarnings",
            "seller_earnings", reader),
        salesPriceAverage = salesPriceAverage ?: throw Util.missingProperty("salesPriceAverage",
            "sales_price_average", reader),
        itemsSold = itemsSold ?: throw Util.missingProperty("itemsSold", "items_sold", reader))
  }

  /**
   * Throws on null instead of writing JSON null, so callers must use nullSafe() to allow it. The
   * keys come out in this order whatever order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: SalesBrandJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand_obj")
    listingBrandJsonAdapter.toJson(writer, value_.brandObject)
    writer.name("orders_gmv")
    moneyJsonAdapter.toJson(writer, value_.ordersGMV)
    writer.name("seller_earnings")
    moneyJsonAdapter.toJson(writer, value_.sellerEarnings)
    writer.name("sales_price_average")
    moneyJsonAdapter.toJson(writer, value_.salesPriceAverage)
    writer.name("items_sold")
    intAdapter.toJson(writer, value_.itemsSold)
    writer.endObject()
  }
}
