/*
 * Moshi adapter for QuickListingSummaryJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.quick

import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuickListingSummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickListingSummaryJson>() {
  /**
   * selectName returns a key's index in this list, 0 to 3, or -1 for any other key; the when in
   * fromJson relies on this order, so id is 0 and inventory is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "covershot", "price", "inventory")

  /**
   * Non-nullable String adapter for id; the ?: throw in fromJson covers a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listingImageJsonAdapter: JsonAdapter<ListingImageJson> = moshi.adapter(ListingImageJson::class.java, emptySet(),
      "covershot")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "price")

  private val inventoryJsonAdapter: JsonAdapter<InventoryJson> = moshi.adapter(InventoryJson::class.java, emptySet(),
      "inventory")

  /**
   * 45 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 23 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("QuickListingSummaryJson").append(')') }

  public override fun fromJson(reader: JsonReader): QuickListingSummaryJson {
    // Each local starts null, so a value still null after the loop means its key never appeared.
    var id_: String? = null
    var covershot_: ListingImageJson? = null
    var price_: MoneyJson? = null
    var inventory_: InventoryJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails at once through unexpectedNull; a repeated key
        // simply overwrites the earlier value, so the last one wins.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> covershot_ = listingImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("covershot", "covershot", reader)
        2 -> price_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        3 -> inventory_ = inventoryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inventory", "inventory", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value drops it whole, nested objects and arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so the first absent field is the one reported; for {"id":"a"}
    // the error names covershot.
    return QuickListingSummaryJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        covershot = covershot_ ?: throw Util.missingProperty("covershot", "covershot", reader),
        price = price_ ?: throw Util.missingProperty("price", "price", reader),
        inventory = inventory_ ?: throw Util.missingProperty("inventory", "inventory", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QuickListingSummaryJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order whatever order they were read in, each nested value
    // going to its member adapter.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("covershot")
    listingImageJsonAdapter.toJson(writer, value_.covershot)
    writer.name("price")
    moneyJsonAdapter.toJson(writer, value_.price)
    writer.name("inventory")
    inventoryJsonAdapter.toJson(writer, value_.inventory)
    writer.endObject()
  }
}
