/*
 * Converts InventorySummaryJson to and from a JSON object with Moshi, using one delegate adapter
 * per property type taken from the Moshi instance at construction. Reading walks the object's
 * keys, matches each one by index against a fixed name table, and collects the values into
 * nullable locals. Only after the object closes are those locals checked and passed to the
 * constructor. Writing emits all five keys in a fixed order.
 */
package com.dravador.network.json.closetmetrics.inventory.summary

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.ZonedDateTime

class InventorySummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InventorySummaryJson>() {
  /**
   * The index order here must match the when branches in fromJson: created_at is 0 and
   * listings_count is 4.
   */
  private val options: Options = Options.of("created_at", "items_price", "items_price_average",
      "items_count", "listings_count")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * One MoneyJson adapter serves both price fields, just as intAdapter serves both counts.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "itemsPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemsCount")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InventorySummaryJson").append(')') }

  override fun fromJson(reader: JsonReader): InventorySummaryJson {
    var createdAt: ZonedDateTime? = null
    var itemsPrice: MoneyJson? = null
    var itemsPriceAverage: MoneyJson? = null
    var itemsCount: Int? = null
    var listingsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that key is skipped along with its
      // value, so extra server fields are ignored.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, naming both the Kotlin property and the JSON
        // key, rather than failing later at construction.
        0 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?:
            throw unexpectedNull("createdAt", "created_at", reader)
        1 -> itemsPrice = moneyJsonAdapter.fromJson(reader) ?: throw unexpectedNull("itemsPrice",
            "items_price", reader)
        2 -> itemsPriceAverage = moneyJsonAdapter.fromJson(reader) ?:
            throw unexpectedNull("itemsPriceAverage", "items_price_average", reader)
        3 -> itemsCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("itemsCount",
            "items_count", reader)
        4 -> listingsCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("listingsCount",
            "listings_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws missingProperty. If a key
    // repeats, the last value wins.
    return InventorySummaryJson(
        createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
        itemsPrice = itemsPrice ?: throw missingProperty("itemsPrice", "items_price", reader),
        itemsPriceAverage = itemsPriceAverage ?: throw missingProperty("itemsPriceAverage",
            "items_price_average", reader),
        itemsCount = itemsCount ?: throw missingProperty("itemsCount", "items_count", reader),
        listingsCount = listingsCount ?: throw missingProperty("listingsCount", "listings_count",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InventorySummaryJson?) {
    // Null input is rejected, so callers that need null output must wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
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
