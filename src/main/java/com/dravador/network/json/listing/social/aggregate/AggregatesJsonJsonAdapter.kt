/*
 * Moshi adapter for AggregatesJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.social.aggregate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Turns a JSON object of four integer counters into AggregatesJson and back, using one shared Int
 * adapter for every field and an index-based name match to route each key to its local.
 */
public class AggregatesJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AggregatesJson>() {
  /**
   * The order here fixes the indices that selectName returns: shares is 0, likes 1, comments 2 and
   * active_offers 3, so reordering these names without reordering the when branches would swap
   * counters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shares", "likes", "comments", "active_offers")

  /**
   * One adapter serves all four fields; the trailing name only labels the property in Moshi's
   * lookup errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "shares")

  /**
   * The capacity 36 is the exact length of the result: 21 characters of prefix, 14 of the class
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AggregatesJson").append(')') }

  public override fun fromJson(reader: JsonReader): AggregatesJson {
    var shares_: Int? = null
    var likes_: Int? = null
    var comments_: Int? = null
    var activeOffers_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> shares_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shares", "shares", reader)
        1 -> likes_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes", reader)
        2 -> comments_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments", "comments", reader)
        3 -> activeOffers_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeOffers", "active_offers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A counter still null here means its key never appeared; for example
    // {"shares":1,"likes":2,"comments":0} fails on active_offers.
    return AggregatesJson(
        shares = shares_ ?: throw Util.missingProperty("shares", "shares", reader),
        likes = likes_ ?: throw Util.missingProperty("likes", "likes", reader),
        comments = comments_ ?: throw Util.missingProperty("comments", "comments", reader),
        activeOffers = activeOffers_ ?: throw Util.missingProperty("activeOffers", "active_offers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AggregatesJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shares")
    intAdapter.toJson(writer, value_.shares)
    writer.name("likes")
    intAdapter.toJson(writer, value_.likes)
    writer.name("comments")
    intAdapter.toJson(writer, value_.comments)
    writer.name("active_offers")
    intAdapter.toJson(writer, value_.activeOffers)
    writer.endObject()
  }
}
