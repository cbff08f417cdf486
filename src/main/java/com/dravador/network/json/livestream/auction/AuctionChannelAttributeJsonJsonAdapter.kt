/*
 * Moshi adapter for AuctionChannelAttributeJson, in the shape of the code that Moshi's Kotlin code generator writes:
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
import java.time.ZonedDateTime

/**
 * Reads and writes AuctionChannelAttributeJson, handing dates, money and the highest bid to
 * adapters looked up from the Moshi passed in at construction.
 */
public class AuctionChannelAttributeJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuctionChannelAttributeJson>() {
  /**
   * Index order drives fromJson: id is 0, state 1, start_at 2, end_at 3, base_price_amount 4,
   * highest_bid_info 5, and an unknown key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "state", "start_at", "end_at", "base_price_amount", "highest_bid_info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The ZonedDateTime adapter this Moshi supplies decides which date text is accepted for both
   * start_at and end_at.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "startAt")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "basePriceAmount")

  /**
   * highest_bid_info is the only nullable field and may be null or absent.
   */
  private val nullableBidInfoJsonAdapter: JsonAdapter<BidInfoJson?> = moshi.adapter(BidInfoJson::class.java, emptySet(),
      "highestBidInfo")

  /**
   * 49 = 21 for GeneratedJsonAdapter( + 27 for AuctionChannelAttributeJson + 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AuctionChannelAttributeJson").append(')') }

  public override fun fromJson(reader: JsonReader): AuctionChannelAttributeJson {
    var id_: String? = null
    var state_: String? = null
    var startAt_: ZonedDateTime? = null
    var endAt_: ZonedDateTime? = null
    var basePriceAmount_: MoneyJson? = null
    var highestBidInfo_: BidInfoJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> state_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        // The error names both the Kotlin property startAt and the wire key start_at.
        2 -> startAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at", reader)
        3 -> endAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "end_at", reader)
        4 -> basePriceAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePriceAmount", "base_price_amount", reader)
        // There is no elvis here, so a JSON null or a missing highest_bid_info gives null rather
        // than an error.
        5 -> highestBidInfo_ = nullableBidInfoJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value drops an unknown entry whole, nested objects
          // included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only now; for example, an object holding every key except end_at
    // is read to the end and then fails naming endAt.
    return AuctionChannelAttributeJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        state = state_ ?: throw Util.missingProperty("state", "state", reader),
        startAt = startAt_ ?: throw Util.missingProperty("startAt", "start_at", reader),
        endAt = endAt_ ?: throw Util.missingProperty("endAt", "end_at", reader),
        basePriceAmount = basePriceAmount_ ?: throw Util.missingProperty("basePriceAmount", "base_price_amount", reader),
        highestBidInfo = highestBidInfo_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuctionChannelAttributeJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, not in the order they were read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("start_at")
    zonedDateTimeAdapter.toJson(writer, value_.startAt)
    writer.name("end_at")
    zonedDateTimeAdapter.toJson(writer, value_.endAt)
    writer.name("base_price_amount")
    moneyJsonAdapter.toJson(writer, value_.basePriceAmount)
    writer.name("highest_bid_info")
    // Whether a null highestBidInfo shows up as an explicit null depends on the writer's
    // serializeNulls setting.
    nullableBidInfoJsonAdapter.toJson(writer, value_.highestBidInfo)
    writer.endObject()
  }
}
