/*
 * Moshi adapter for ShowFeaturedListingJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShowFeaturedListingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowFeaturedListingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "creator_id", "title", "price_amount", "size", "cover_shot", "brand", "inventory", "origin_domain")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "priceAmount")

  private val nullableSizeItemJsonAdapter: JsonAdapter<SizeItemJson?> = moshi.adapter(SizeItemJson::class.java, emptySet(),
      "size")

  private val smallImageJsonAdapter: JsonAdapter<SmallImageJson> = moshi.adapter(SmallImageJson::class.java, emptySet(),
      "coverShot")

  private val nullableListingBrandJsonAdapter: JsonAdapter<ListingBrandJson?> = moshi.adapter(ListingBrandJson::class.java, emptySet(),
      "brand")

  private val showFeaturedListingInventoryJsonAdapter: JsonAdapter<ShowFeaturedListingInventoryJson> = moshi.adapter(ShowFeaturedListingInventoryJson::class.java, emptySet(),
      "inventory")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ShowFeaturedListingJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShowFeaturedListingJson {
    var id_: String? = null
    var creatorId_: String? = null
    var title_: String? = null
    var priceAmount_: MoneyJson? = null
    var size_: SizeItemJson? = null
    var coverShot_: SmallImageJson? = null
    var brand_: ListingBrandJson? = null
    var inventory_: ShowFeaturedListingInventoryJson? = null
    var originDomain_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> creatorId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId", "creator_id", reader)
        2 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> priceAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceAmount", "price_amount", reader)
        4 -> size_ = nullableSizeItemJsonAdapter.fromJson(reader)
        5 -> coverShot_ = smallImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverShot", "cover_shot", reader)
        6 -> brand_ = nullableListingBrandJsonAdapter.fromJson(reader)
        7 -> inventory_ = showFeaturedListingInventoryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inventory", "inventory", reader)
        8 -> originDomain_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originDomain", "origin_domain", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShowFeaturedListingJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        creatorId = creatorId_ ?: throw Util.missingProperty("creatorId", "creator_id", reader),
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        priceAmount = priceAmount_ ?: throw Util.missingProperty("priceAmount", "price_amount", reader),
        size = size_,
        coverShot = coverShot_ ?: throw Util.missingProperty("coverShot", "cover_shot", reader),
        brand = brand_,
        inventory = inventory_ ?: throw Util.missingProperty("inventory", "inventory", reader),
        originDomain = originDomain_ ?: throw Util.missingProperty("originDomain", "origin_domain", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShowFeaturedListingJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("creator_id")
    stringAdapter.toJson(writer, value_.creatorId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("price_amount")
    moneyJsonAdapter.toJson(writer, value_.priceAmount)
    writer.name("size")
    nullableSizeItemJsonAdapter.toJson(writer, value_.size)
    writer.name("cover_shot")
    smallImageJsonAdapter.toJson(writer, value_.coverShot)
    writer.name("brand")
    nullableListingBrandJsonAdapter.toJson(writer, value_.brand)
    writer.name("inventory")
    showFeaturedListingInventoryJsonAdapter.toJson(writer, value_.inventory)
    writer.name("origin_domain")
    stringAdapter.toJson(writer, value_.originDomain)
    writer.endObject()
  }
}
