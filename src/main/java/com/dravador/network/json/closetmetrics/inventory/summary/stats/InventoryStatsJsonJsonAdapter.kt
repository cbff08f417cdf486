/*
 * Converts an inventory statistics JSON object to and from InventoryStatsJson with Moshi's
 * streaming reader and writer. The two money fields share one MoneyJson adapter and the two count
 * fields share one Int adapter, both taken from the Moshi instance when the adapter is built.
 * Reading stores each field in a nullable local and builds the object only after the whole JSON
 * object has been read. Writing emits the four keys in a fixed order.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InventoryStatsJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<InventoryStatsJson>() {
  /**
   * The same MoneyJson adapter is used for both items_price and items_price_average.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "itemsPrice")

  public override fun toString(): String = "GeneratedJsonAdapter(InventoryStatsJson)"

  /**
   * The index of each name here is what the when branches in fromJson match on: items_price is 0
   * and listings_count is 3. Reordering these strings without changing the branches would swap
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items_price", "items_price_average",
        "items_count", "listings_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemsCount")

  /**
   * Throws when a known key holds JSON null and when any of the four keys is absent. A repeated
   * key overwrites the earlier value, so the last one wins.
   */
  public override fun fromJson(reader: JsonReader): InventoryStatsJson {
    var itemsPrice: MoneyJson? = null
    var itemsPriceAverage: MoneyJson? = null
    var itemsCount: Int? = null
    var listingsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemsPrice = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsPrice", "items_price", reader)
        1 -> itemsPriceAverage = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsPriceAverage", "items_price_average", reader)
        2 -> itemsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsCount", "items_count", reader)
        3 -> listingsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingsCount", "listings_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-property checks, so the whole object has been read by the
    // time one of those errors is thrown.
    reader.endObject()
    // For the input {"items_count": 3}, itemsCount becomes 3 and the first check below throws a
    // missing-property error for itemsPrice / items_price.
    return InventoryStatsJson(
        itemsPrice = itemsPrice ?: throw Util.missingProperty("itemsPrice", "items_price", reader),
        itemsPriceAverage = itemsPriceAverage ?: throw Util.missingProperty("itemsPriceAverage",
            "items_price_average", reader),
        itemsCount = itemsCount ?: throw Util.missingProperty("itemsCount", "items_count", reader),
        listingsCount = listingsCount ?: throw Util.missingProperty("listingsCount", "listings_count",
            reader)
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null. A caller that needs null must
   * wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: InventoryStatsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items_price")
    moneyJsonAdapter.toJson(writer, value_.itemsPrice)
    writer.name("items_price_average")
    moneyJsonAdapter.toJson(writer, value_.itemsPriceAverage)
    writer.name("items_count")
    intAdapter.toJson(writer, value_.itemsCount)
    writer.name("listings_count")
    intAdapter.toJson(writer, value_.listingsCount)
    writer.endObject()
  }
}
