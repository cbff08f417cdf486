/*
 * Moshi adapter for ShowFeaturedListingJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key. make_available_at needs the app's ZonedDateTime adapter in the given Moshi.
 */
package com.dravador.network.json.livestream

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Every delegate adapter is resolved from the given Moshi while this adapter is being constructed,
 * so a type with no registered adapter makes construction fail rather than the first read.
 */
public class ShowFeaturedListingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowFeaturedListingJson>() {
  /**
   * Sixteen names whose positions 0 to 15 are the branch numbers in fromJson; adding or reordering
   * a key means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "creator_id", "creator_username", "creator_picture_url", "title", "price_amount", "size_obj", "cover_shot", "brand_obj", "condition", "inventory", "origin_domain", "make_available_at", "auction_requested", "auction_base_price_amount", "auction_duration_seconds")

  /**
   * One String adapter serves the five required string fields (id, creator_id, creator_username,
   * creator_picture_url, title) and origin_domain.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used for the required price_amount; the auction base price uses the nullable MoneyJson adapter
   * below, so only that one may be null or missing.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "price")

  private val sizeItemJsonAdapter: JsonAdapter<SizeItemJson> = moshi.adapter(SizeItemJson::class.java, emptySet(),
      "displaySize")

  private val listingImageJsonAdapter: JsonAdapter<ListingImageJson> = moshi.adapter(ListingImageJson::class.java, emptySet(),
      "covershot")

  private val nullableListingBrandJsonAdapter: JsonAdapter<ListingBrandJson?> = moshi.adapter(ListingBrandJson::class.java, emptySet(),
      "brand")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "condition")

  /**
   * Reads the nested inventory object through whichever adapter Moshi holds for
   * ShowFeaturedListingInventoryJson, so that object's own required keys are enforced inside this
   * read.
   */
  private val showFeaturedListingInventoryJsonAdapter: JsonAdapter<ShowFeaturedListingInventoryJson> = moshi.adapter(ShowFeaturedListingInventoryJson::class.java, emptySet(),
      "inventory")

  /**
   * make_available_at has no built-in Moshi adapter, so the given Moshi must already have a
   * ZonedDateTime adapter registered, or this lookup fails.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "makeAvailableAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "auctionRequested")

  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "auctionBasePriceAmount")

  /**
   * Boxed Int, so auction_duration_seconds may be null or missing and stays null; the boxed
   * Boolean above works the same way for auction_requested.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "auctionDurationSeconds")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ShowFeaturedListingJson").append(')') }

  /**
   * Each field starts as null, so after the loop a null in a required field means its key never
   * appeared, while a JSON null on a required key has already thrown unexpectedNull.
   */
  public override fun fromJson(reader: JsonReader): ShowFeaturedListingJson {
    var id_: String? = null
    var creatorId_: String? = null
    var creatorUserName_: String? = null
    var creatorPictureUrl_: String? = null
    var title_: String? = null
    var price_: MoneyJson? = null
    var displaySize_: SizeItemJson? = null
    var covershot_: ListingImageJson? = null
    var brand_: ListingBrandJson? = null
    var condition_: String? = null
    var inventory_: ShowFeaturedListingInventoryJson? = null
    var originDomain_: String? = null
    var makeAvailableAt_: ZonedDateTime? = null
    var auctionRequested_: Boolean? = null
    var auctionBasePriceAmount_: MoneyJson? = null
    var auctionDurationSeconds_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id throws unexpectedNull at once, naming both the Kotlin property and
        // the JSON key; the same pattern guards every non-nullable field below.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> creatorId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId", "creator_id", reader)
        2 -> creatorUserName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorUserName", "creator_username", reader)
        3 -> creatorPictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorPictureUrl", "creator_picture_url", reader)
        4 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        5 -> price_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price_amount", reader)
        6 -> displaySize_ = sizeItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displaySize", "size_obj", reader)
        7 -> covershot_ = listingImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("covershot", "cover_shot", reader)
        // brand_obj and condition take JSON null or absence alike as null, with no error.
        8 -> brand_ = nullableListingBrandJsonAdapter.fromJson(reader)
        9 -> condition_ = nullableStringAdapter.fromJson(reader)
        10 -> inventory_ = showFeaturedListingInventoryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inventory", "inventory", reader)
        11 -> originDomain_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originDomain", "origin_domain", reader)
        // A null or absent make_available_at gives null here, so the ZonedDateTime adapter only
        // ever sees non-null values through this nullable delegate.
        12 -> makeAvailableAt_ = nullableZonedDateTimeAdapter.fromJson(reader)
        13 -> auctionRequested_ = nullableBooleanAdapter.fromJson(reader)
        14 -> auctionBasePriceAmount_ = nullableMoneyJsonAdapter.fromJson(reader)
        15 -> auctionDurationSeconds_ = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested object or array for an unknown key, so fields the
          // server adds later do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported one at a time, in the order listed here; for example, an
    // object lacking both id and title fails on id first.
    return ShowFeaturedListingJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        creatorId = creatorId_ ?: throw Util.missingProperty("creatorId", "creator_id", reader),
        creatorUserName = creatorUserName_ ?: throw Util.missingProperty("creatorUserName", "creator_username", reader),
        creatorPictureUrl = creatorPictureUrl_ ?: throw Util.missingProperty("creatorPictureUrl", "creator_picture_url", reader),
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        price = price_ ?: throw Util.missingProperty("price", "price_amount", reader),
        displaySize = displaySize_ ?: throw Util.missingProperty("displaySize", "size_obj", reader),
        covershot = covershot_ ?: throw Util.missingProperty("covershot", "cover_shot", reader),
        brand = brand_,
        condition = condition_,
        inventory = inventory_ ?: throw Util.missingProperty("inventory", "inventory", reader),
        originDomain = originDomain_ ?: throw Util.missingProperty("originDomain", "origin_domain", reader),
        makeAvailableAt = makeAvailableAt_,
        auctionRequested = auctionRequested_,
        auctionBasePriceAmount = auctionBasePriceAmount_,
        auctionDurationSeconds = auctionDurationSeconds_
    )
  }

  /**
   * Writing a null top-level value throws; a nullable value has to be wrapped with nullSafe()
   * instead.
   */
  public override fun toJson(writer: JsonWriter, value_: ShowFeaturedListingJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("creator_id")
    stringAdapter.toJson(writer, value_.creatorId)
    writer.name("creator_username")
    stringAdapter.toJson(writer, value_.creatorUserName)
    writer.name("creator_picture_url")
    stringAdapter.toJson(writer, value_.creatorPictureUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("price_amount")
    moneyJsonAdapter.toJson(writer, value_.price)
    writer.name("size_obj")
    sizeItemJsonAdapter.toJson(writer, value_.displaySize)
    writer.name("cover_shot")
    listingImageJsonAdapter.toJson(writer, value_.covershot)
    writer.name("brand_obj")
    // A null brand, like the other nullable fields written below, either appears as a JSON null or
    // is left out, depending on the writer's serializeNulls setting.
    nullableListingBrandJsonAdapter.toJson(writer, value_.brand)
    writer.name("condition")
    nullableStringAdapter.toJson(writer, value_.condition)
    writer.name("inventory")
    showFeaturedListingInventoryJsonAdapter.toJson(writer, value_.inventory)
    writer.name("origin_domain")
    stringAdapter.toJson(writer, value_.originDomain)
    writer.name("make_available_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.makeAvailableAt)
    writer.name("auction_requested")
    nullableBooleanAdapter.toJson(writer, value_.auctionRequested)
    writer.name("auction_base_price_amount")
    nullableMoneyJsonAdapter.toJson(writer, value_.auctionBasePriceAmount)
    writer.name("auction_duration_seconds")
    // Keys are written in the same order as the options list, though fromJson does not depend on
    // that order.
    nullableIntAdapter.toJson(writer, value_.auctionDurationSeconds)
    writer.endObject()
  }
}
