/*
 * Moshi adapter for InventoryBrandJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.closetmetrics.inventory.brands

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Built with a Moshi instance and looks up its three delegate adapters once, here, so every
 * fromJson and toJson call reuses them; nested brand and money values are read and written by
 * whatever adapters Moshi holds for ListingBrandJson and MoneyJson.
 */
public class InventoryBrandJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InventoryBrandJson>() {
  /**
   * The position of each name is the index selectName returns, so "brand_obj" is 0 and
   * "listings_count" is 4; reordering this list means renumbering the when branches in fromJson to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand_obj", "items_price", "items_price_average", "items_count", "listings_count")

  private val listingBrandJsonAdapter: JsonAdapter<ListingBrandJson> = moshi.adapter(ListingBrandJson::class.java, emptySet(),
      "brandObject")

  /**
   * One MoneyJson adapter serves both items_price and items_price_average, and the intAdapter
   * below serves both counts.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "itemsPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemsCount")

  /**
   * The capacity of 40 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 18 for "InventoryBrandJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InventoryBrandJson").append(')') }

  public override fun fromJson(reader: JsonReader): InventoryBrandJson {
    // Each local starts null to mean "not seen yet"; if a key appears twice, the later value
    // overwrites the earlier one.
    var brandObject_: ListingBrandJson? = null
    var itemsPrice_: MoneyJson? = null
    var itemsPriceAverage_: MoneyJson? = null
    var itemsCount_: Int? = null
    var listingsCount_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here at once, while an absent key only
        // fails after the whole object is read; both errors carry the Kotlin property name, the
        // JSON key and the reader's path.
        0 -> brandObject_ = listingBrandJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandObject",
            "brand_obj", reader)
        1 -> itemsPrice_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsPrice",
            "items_price", reader)
        2 -> itemsPriceAverage_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsPriceAverage",
            "items_price_average", reader)
        3 -> itemsCount_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsCount",
            "items_count", reader)
        4 -> listingsCount_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingsCount",
            "listings_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unmatched key and its entire value, nested objects and arrays included, so
          // the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just past this object for whatever encloses
    // it.
    reader.endObject()
    // The missing checks run in constructor order, so when several keys are absent the error names
    // the first of brandObject, itemsPrice, itemsPriceAverage, itemsCount, listingsCount.
    return InventoryBrandJson(
        brandObject = brandObject_ ?: throw Util.missingProperty("brandObject", "brand_obj", reader),
        itemsPrice = itemsPrice_ ?: throw Util.missingProperty("itemsPrice", "items_price", reader),
        itemsPriceAverage = itemsPriceAverage_ ?: throw Util.missingProperty("itemsPriceAverage", "items_price_average", reader),
        itemsCount = itemsCount_ ?: throw Util.missingProperty("itemsCount", "items_count", reader),
        listingsCount = listingsCount_ ?: throw Util.missingProperty("listingsCount", "listings_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InventoryBrandJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and every field is non-null, so no key is
    // ever left out.
    writer.beginObject()
    writer.name("brand_obj")
    listingBrandJsonAdapter.toJson(writer, value_.brandObject)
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
