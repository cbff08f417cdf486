/*
 * Moshi adapter for BidInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.auction

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BidInfoJson, where every field is required; the bidder and the bid amount go to
 * BidderJson's and MoneyJson's adapters, both resolved from the Moshi passed in.
 */
public class BidInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BidInfoJson>() {
  /**
   * Indexes 0, 1 and 2 for created_at, bidder and bid_amount match the cases below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "bidder", "bid_amount")

  /**
   * created_at is kept as a String, so bids get no date parsing or format check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val bidderJsonAdapter: JsonAdapter<BidderJson> = moshi.adapter(BidderJson::class.java, emptySet(),
      "bidder")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "bidAmount")

  /**
   * 33 = 21 for GeneratedJsonAdapter( + 11 for BidInfoJson + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BidInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): BidInfoJson {
    var createdAt_: String? = null
    var bidder_: BidderJson? = null
    var bidAmount_: MoneyJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> createdAt_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        // A nested bidder that fails its own checks, such as one missing username, aborts this
        // read as well.
        1 -> bidder_ = bidderJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidder", "bidder", reader)
        2 -> bidAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidAmount", "bid_amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown entry with its whole value, so reading resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key sent as null has already failed in the loop; a null local here means that key never
    // appeared.
    return BidInfoJson(
        createdAt = createdAt_ ?: throw Util.missingProperty("createdAt", "created_at", reader),
        bidder = bidder_ ?: throw Util.missingProperty("bidder", "bidder", reader),
        bidAmount = bidAmount_ ?: throw Util.missingProperty("bidAmount", "bid_amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BidInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("bidder")
    bidderJsonAdapter.toJson(writer, value_.bidder)
    writer.name("bid_amount")
    moneyJsonAdapter.toJson(writer, value_.bidAmount)
    writer.endObject()
  }
}
