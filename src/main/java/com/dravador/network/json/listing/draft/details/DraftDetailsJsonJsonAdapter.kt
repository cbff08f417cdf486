/*
 * Converts DraftDetailsJson values to and from JSON objects with snake_case keys, using Moshi. The
 * constructor asks the supplied Moshi for one delegate adapter per field type. fromJson and toJson
 * then pass each key's value through its delegate. Reading matches keys by their position in the
 * options table, so that table and the numbered branches in fromJson must stay in step, and
 * writing emits keys in the same order. Only id and origin_domain are required; every other field
 * may be missing or null.
 */
package com.dravador.network.json.listing.draft.details

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.draft.catalog.DraftCatalogJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class DraftDetailsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DraftDetailsJson>() {
  /**
   * selectName returns a name's index in this table, so generated_story_ids is 0 and
   * country_of_origin is 19; inserting or reordering a name shifts every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "generated_story_ids", "pictures", "style_tags", "brand_obj", "catalog", "colors",
      "cover_shot", "condition", "description", "id", "inventory", "make_available_at",
      "original_price_amount", "price_amount", "seller_private_info", "seller_shipping_discount",
      "title", "videos", "origin_domain", "country_of_origin")

  /**
   * Shared by generated_story_ids and style_tags, since both are nullable string lists; the last
   * argument only names the field in Moshi's error if no adapter can be found.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "generatedStoryIds")

  private val listingImagesAdapter: JsonAdapter<List<ListingImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingImageJson::class.java),
      emptySet(), "images")

  private val brandAdapter: JsonAdapter<ListingBrandJson?> = moshi.adapter(ListingBrandJson::class.java,
      emptySet(), "brand")

  private val catalogAdapter: JsonAdapter<DraftCatalogJson?> =
      moshi.adapter(DraftCatalogJson::class.java, emptySet(), "catalog")

  private val colorsAdapter: JsonAdapter<List<ListingColorJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingColorJson::class.java),
      emptySet(), "colors")

  private val covershotAdapter: JsonAdapter<ListingImageJson?> =
      moshi.adapter(ListingImageJson::class.java, emptySet(), "covershot")

  /**
   * Serves condition, description, title and country_of_origin, all nullable strings.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "condition")

  /**
   * Serves the two required strings, id and origin_domain; fromJson throws whenever it yields null
   * for either.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val inventoryAdapter: JsonAdapter<InventoryJson?> = moshi.adapter(InventoryJson::class.java,
      emptySet(), "inventory")

  /**
   * Moshi has no built-in adapter for ZonedDateTime, so the Moshi passed in must supply one or
   * this constructor fails.
   */
  private val makeAvailableAtAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "makeAvailableAt")

  /**
   * Shared by original_price_amount and price_amount, which both hold MoneyJson.
   */
  private val moneyAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "originalPrice")

  private val sellerPrivateInfoAdapter: JsonAdapter<SellerPrivateInfoJson?> =
      moshi.adapter(SellerPrivateInfoJson::class.java, emptySet(), "sellerPrivateInfo")

  private val sellerShippingDiscountAdapter: JsonAdapter<SellerShippingDiscountJson?> =
          moshi.adapter(SellerShippingDiscountJson::class.java, emptySet(),
          "sellerShippingDiscount")

  private val videosAdapter: JsonAdapter<List<ListingVideoJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingVideoJson::class.java),
      emptySet(), "videos")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DraftDetailsJson").append(')')
  }

  /**
   * Every field starts as null and is set only when its key appears, so a key repeated in the
   * input keeps its last value. Required fields are checked once, after the whole object has been
   * read.
   */
  override fun fromJson(reader: JsonReader): DraftDetailsJson {
    reader.beginObject()
    var generatedStoryIds: List<String>? = null
    var images: List<ListingImageJson>? = null
    var styleTags: List<String>? = null
    var brand: ListingBrandJson? = null
    var catalog: DraftCatalogJson? = null
    var colors: List<ListingColorJson>? = null
    var covershot: ListingImageJson? = null
    var condition: String? = null
    var description: String? = null
    var id: String? = null
    var inventory: InventoryJson? = null
    var makeAvailableAt: ZonedDateTime? = null
    var originalPrice: MoneyJson? = null
    var price: MoneyJson? = null
    var sellerPrivateInfo: SellerPrivateInfoJson? = null
    var sellerShippingDiscount: SellerShippingDiscountJson? = null
    var title: String? = null
    var videos: List<ListingVideoJson>? = null
    var originDomain: String? = null
    var countryOfOrigin: String? = null
    while (reader.hasNext()) {
      // For input {"id":"a","origin_domain":"b","extra":1}, "id" maps to 9, "origin_domain" to 18
      // and "extra" to -1.
      when (reader.selectName(options)) {
        0 -> generatedStoryIds = listOfStringAdapter.fromJson(reader)
        1 -> images = listingImagesAdapter.fromJson(reader)
        2 -> styleTags = listOfStringAdapter.fromJson(reader)
        3 -> brand = brandAdapter.fromJson(reader)
        4 -> catalog = catalogAdapter.fromJson(reader)
        5 -> colors = colorsAdapter.fromJson(reader)
        6 -> covershot = covershotAdapter.fromJson(reader)
        7 -> condition = optionalStringAdapter.fromJson(reader)
        8 -> description = optionalStringAdapter.fromJson(reader)
        // An explicit JSON null for id fails here at once with unexpectedNull; a missing id key is
        // caught later by missingProperty.
        9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        10 -> inventory = inventoryAdapter.fromJson(reader)
        11 -> makeAvailableAt = makeAvailableAtAdapter.fromJson(reader)
        12 -> originalPrice = moneyAdapter.fromJson(reader)
        13 -> price = moneyAdapter.fromJson(reader)
        14 -> sellerPrivateInfo = sellerPrivateInfoAdapter.fromJson(reader)
        15 -> sellerShippingDiscount = sellerShippingDiscountAdapter.fromJson(reader)
        16 -> title = optionalStringAdapter.fromJson(reader)
        17 -> videos = videosAdapter.fromJson(reader)
        // Same rule as id: a null origin_domain fails here, a missing one fails when the result is
        // built.
        18 -> originDomain = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originDomain", "origin_domain", reader)
        19 -> countryOfOrigin = optionalStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value, which may
          // be a whole nested object or array, are skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object for any enclosing
    // adapter.
    reader.endObject()
    // A missing id or origin_domain throws here instead of producing an object; missing optional
    // fields stay null.
    return DraftDetailsJson(
        generatedStoryIds = generatedStoryIds,
        images = images,
        styleTags = styleTags,
        brand = brand,
        catalog = catalog,
        colors = colors,
        covershot = covershot,
        condition = condition,
        description = description,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        inventory = inventory,
        makeAvailableAt = makeAvailableAt,
        originalPrice = originalPrice,
        price = price,
        sellerPrivateInfo = sellerPrivateInfo,
        sellerShippingDiscount = sellerShippingDiscount,
        title = title,
        videos = videos,
        originDomain = originDomain ?: throw Util.missingProperty("originDomain", "origin_domain",
            reader),
        countryOfOrigin = countryOfOrigin
    )
  }

  /**
   * A null top-level value is rejected instead of written; nullSafe() wraps the adapter so that it
   * writes null instead.
   */
  override fun toJson(writer: JsonWriter, value_: DraftDetailsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. Each name is written even when its
    // field is null; the writer and the delegate decide whether a null pair appears in the output.
    writer.beginObject()
    writer.name("generated_story_ids")
    listOfStringAdapter.toJson(writer, value_.generatedStoryIds)
    writer.name("pictures")
    listingImagesAdapter.toJson(writer, value_.images)
    writer.name("style_tags")
    listOfStringAdapter.toJson(writer, value_.styleTags)
    writer.name("brand_obj")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("catalog")
    catalogAdapter.toJson(writer, value_.catalog)
    writer.name("colors")
    colorsAdapter.toJson(writer, value_.colors)
    writer.name("cover_shot")
    covershotAdapter.toJson(writer, value_.covershot)
    writer.name("condition")
    optionalStringAdapter.toJson(writer, value_.condition)
    writer.name("description")
    optionalStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    // id and originDomain go through the non-null String adapter, matching the rule that fromJson
    // never accepts them as null.
    stringAdapter.toJson(writer, value_.id)
    writer.name("inventory")
    inventoryAdapter.toJson(writer, value_.inventory)
    writer.name("make_available_at")
    makeAvailableAtAdapter.toJson(writer, value_.makeAvailableAt)
    writer.name("original_price_amount")
    moneyAdapter.toJson(writer, value_.originalPrice)
    writer.name("price_amount")
    moneyAdapter.toJson(writer, value_.price)
    writer.name("seller_private_info")
    sellerPrivateInfoAdapter.toJson(writer, value_.sellerPrivateInfo)
    writer.name("seller_shipping_discount")
    sellerShippingDiscountAdapter.toJson(writer, value_.sellerShippingDiscount)
    writer.name("title")
    optionalStringAdapter.toJson(writer, value_.title)
    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)
    writer.name("origin_domain")
    stringAdapter.toJson(writer, value_.originDomain)
    writer.name("country_of_origin")
    optionalStringAdapter.toJson(writer, value_.countryOfOrigin)
    // Closes the object opened by beginObject; every name above must be followed by exactly one
    // value before this call.
    writer.endObject()
  }
}
