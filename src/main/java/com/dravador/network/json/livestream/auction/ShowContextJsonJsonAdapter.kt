/*
 * Moshi adapter for ShowContextJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.auction

import com.dravador.network.json.money.MoneyJson
import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ShowContextJson; only show_id is required, and the other five fields accept
 * both a JSON null and an absent key.
 */
public class ShowContextJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowContextJson>() {
  /**
   * Index order: show_id is 0, base_price_amount 1, highest_bid_amount 2, highest_bidder 3,
   * auction_duration_seconds 4, auction_payment_failed_buyer 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("show_id", "base_price_amount", "highest_bid_amount", "highest_bidder",
      "auction_duration_seconds", "auction_payment_failed_buyer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "showId")

  /**
   * Shared by the base price and the highest bid amount.
   */
  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "basePriceAmount")

  /**
   * Shared by highest_bidder and auction_payment_failed_buyer.
   */
  private val nullableUserReferenceJsonAdapter: JsonAdapter<UserReferenceJson?> = moshi.adapter(UserReferenceJson::class.java, emptySet(),
      "highestBidder")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which can return null; the primitive
   * int adapter does not accept a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "auctionDurationSeconds")

  /**
   * 37 = 21 for GeneratedJsonAdapter( + 15 for ShowContextJson + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShowContextJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShowContextJson {
    var showId_: String? = null
    var basePriceAmount_: MoneyJson? = null
    var highestBidAmount_: MoneyJson? = null
    var highestBidder_: UserReferenceJson? = null
    var auctionDurationSeconds_: Int? = null
    var auctionPaymentFailedBuyer_: UserReferenceJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> showId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showId", "show_id", reader)
        // Cases 1 to 5 have no null check, so a null or missing key just leaves that field null.
        1 -> basePriceAmount_ = nullableMoneyJsonAdapter.fromJson(reader)
        2 -> highestBidAmount_ = nullableMoneyJsonAdapter.fromJson(reader)
        3 -> highestBidder_ = nullableUserReferenceJsonAdapter.fromJson(reader)
        // A number that cannot be held exactly as an int, such as 12.5, makes the reader throw
        // rather than round.
        4 -> auctionDurationSeconds_ = nullableIntAdapter.fromJson(reader)
        5 -> auctionPaymentFailedBuyer_ = nullableUserReferenceJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their full values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every optional field is passed explicitly, so the constructor's null defaults are not used
    // here; an absent key gives the same null anyway.
    return ShowContextJson(
        showId = showId_ ?: throw Util.missingProperty("showId", "show_id", reader),
        basePriceAmount = basePriceAmount_,
        highestBidAmount = highestBidAmount_,
        highestBidder = highestBidder_,
        auctionDurationSeconds = auctionDurationSeconds_,
        auctionPaymentFailedBuyer = auctionPaymentFailedBuyer_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShowContextJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in this order; null values go through the nullable adapters and
    // appear only if the writer serializes nulls.
    writer.beginObject()
    writer.name("show_id")
    stringAdapter.toJson(writer, value_.showId)
    writer.name("base_price_amount")
    nullableMoneyJsonAdapter.toJson(writer, value_.basePriceAmount)
    writer.name("highest_bid_amount")
    nullableMoneyJsonAdapter.toJson(writer, value_.highestBidAmount)
    writer.name("highest_bidder")
    nullableUserReferenceJsonAdapter.toJson(writer, value_.highestBidder)
    writer.name("auction_duration_seconds")
    nullableIntAdapter.toJson(writer, value_.auctionDurationSeconds)
    writer.name("auction_payment_failed_buyer")
    nullableUserReferenceJsonAdapter.toJson(writer, value_.auctionPaymentFailedBuyer)
    writer.endObject()
  }
}
