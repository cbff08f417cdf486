/*
 * Moshi adapter for AuctionJson, in the shape of the code that Moshi's Kotlin code generator writes:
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
 * Reads and writes AuctionJson, whose twelve fields are all required; three value adapters are
 * enough because the fields share them by type.
 */
public class AuctionJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuctionJson>() {
  /**
   * Each key's position here is the index selectName returns, so cases 0 to 11 below must follow
   * this order; inserting a key shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "object_id", "type", "show_id", "creator_id", "seller_id", "base_price_amount", "start_at", "end_at", "duration_seconds", "created_at", "updated_at")

  /**
   * This one String adapter serves all seven string fields, duration_seconds included, even though
   * it is named after id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used only for base_price_amount.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "basePriceAmount")

  /**
   * Shared by start_at, end_at, created_at and updated_at; the accepted format is whatever this
   * Moshi's ZonedDateTime adapter parses.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "startAt")

  /**
   * 33 = 21 characters of GeneratedJsonAdapter( + 11 of AuctionJson + 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AuctionJson").append(')') }

  /**
   * Each local starts as null and stays null until its key is seen, which is how a missing key is
   * detected at the end.
   */
  public override fun fromJson(reader: JsonReader): AuctionJson {
    var id_: String? = null
    var objectId_: String? = null
    var type_: String? = null
    var showId_: String? = null
    var creatorId_: String? = null
    var sellerId_: String? = null
    var basePriceAmount_: MoneyJson? = null
    var startAt_: ZonedDateTime? = null
    var endAt_: ZonedDateTime? = null
    var durationSeconds_: String? = null
    var createdAt_: ZonedDateTime? = null
    var updatedAt_: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key gives -1; a key that differs only in case, such as Show_Id, counts as
      // unknown.
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> objectId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
            "object_id", reader)
        2 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        3 -> showId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showId",
            "show_id", reader)
        4 -> creatorId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId",
            "creator_id", reader)
        5 -> sellerId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerId",
            "seller_id", reader)
        // MoneyJson's own adapter parses the money object; a null there fails here as
        // basePriceAmount.
        6 -> basePriceAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePriceAmount",
            "base_price_amount", reader)
        7 -> startAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
            "start_at", reader)
        8 -> endAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt",
            "end_at", reader)
        // duration_seconds goes through the String adapter, so durationSeconds keeps its text
        // form; Moshi's nextString also returns a JSON number as text, and no numeric check
        // happens here.
        9 -> durationSeconds_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationSeconds",
            "duration_seconds", reader)
        10 -> createdAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        11 -> updatedAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the name consumes an unknown entry together with any nested
          // object or array.
          reader.skipValue()
        }
      }
    }
    // Closing the object before the checks means a required key may come last and still count.
    reader.endObject()
    // The checks run in parameter order, so if both show_id and end_at are missing, the error
    // names showId, the first one reached.
    return AuctionJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        objectId = objectId_ ?: throw Util.missingProperty("objectId", "object_id", reader),
        type = type_ ?: throw Util.missingProperty("type", "type", reader),
        showId = showId_ ?: throw Util.missingProperty("showId", "show_id", reader),
        creatorId = creatorId_ ?: throw Util.missingProperty("creatorId", "creator_id", reader),
        sellerId = sellerId_ ?: throw Util.missingProperty("sellerId", "seller_id", reader),
        basePriceAmount = basePriceAmount_ ?: throw Util.missingProperty("basePriceAmount", "base_price_amount", reader),
        startAt = startAt_ ?: throw Util.missingProperty("startAt", "start_at", reader),
        endAt = endAt_ ?: throw Util.missingProperty("endAt", "end_at", reader),
        durationSeconds = durationSeconds_ ?: throw Util.missingProperty("durationSeconds", "duration_seconds", reader),
        createdAt = createdAt_ ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt_ ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
    )
  }

  /**
   * Rejects only a null AuctionJson itself; every field is non-null, so no field needs its own
   * null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: AuctionJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, so reading and then writing puts the keys in that order
    // and drops unknown keys.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("object_id")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("show_id")
    stringAdapter.toJson(writer, value_.showId)
    writer.name("creator_id")
    stringAdapter.toJson(writer, value_.creatorId)
    writer.name("seller_id")
    stringAdapter.toJson(writer, value_.sellerId)
    writer.name("base_price_amount")
    moneyJsonAdapter.toJson(writer, value_.basePriceAmount)
    writer.name("start_at")
    zonedDateTimeAdapter.toJson(writer, value_.startAt)
    writer.name("end_at")
    zonedDateTimeAdapter.toJson(writer, value_.endAt)
    writer.name("duration_seconds")
    stringAdapter.toJson(writer, value_.durationSeconds)
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
