/*
 * Moshi adapter for UserAggregatesJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Looks up four delegate adapters once, one per value type, and reuses them for all sixteen
 * fields.
 */
public class UserAggregatesJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserAggregatesJson>() {
  /**
   * The position of each key is the index selectName returns, from "posts" at 0 to
   * "discovered_users" at 15. The when branches in fromJson hard-code these indexes, so the two
   * lists must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("posts", "followers", "following", "shares", "retail_posts", "resale_posts", "wholesale_posts", "wholesale_seller", "last_active_date", "seller_orders_shipped", "seller_order_ship_time", "seller_5_star_rating_comment_count", "buyer_5_star_rating_comment_count", "items_sold_display", "intro_post", "discovered_users")

  /**
   * The boxed Integer adapter serves eleven fields. It reads through the reader's integer parsing,
   * so a value that is fractional or outside Int range, such as 3000000000 for followers, fails
   * with a JsonDataException and is not truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "posts")

  /**
   * A boxed Boolean, so that a JSON null for wholesale_seller reads as null instead of failing. It
   * is the only Boolean field.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "wholesaleSeller")

  /**
   * Shared by the three String fields, last_active_date, items_sold_display and intro_post, whose
   * text is kept exactly as sent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastActiveDate")

  /**
   * seller_order_ship_time is the only field read as a Long, so a value past the Int limit of
   * 2147483647, such as 3000000000, fits here though it would fail in any Int field.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "sellerOrderShipTime")

  /**
   * Capacity 40: 21 for "GeneratedJsonAdapter(", 18 for "UserAggregatesJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserAggregatesJson").append(')') }

  /**
   * No field is required. Each starts null and stays null unless its key appears, so an empty
   * object gives all sixteen fields null, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): UserAggregatesJson {
    var posts_: Int? = null
    var followers_: Int? = null
    var following_: Int? = null
    var shares_: Int? = null
    var retailPosts_: Int? = null
    var resalePosts_: Int? = null
    var wholesalePosts_: Int? = null
    var wholesaleSeller_: Boolean? = null
    var lastActiveDate_: String? = null
    var sellerOrdersShipped_: Int? = null
    var sellerOrderShipTime_: Long? = null
    var seller5StarRatingCommentCount_: Int? = null
    var buyer5StarRatingCommentCount_: Int? = null
    var itemsSoldDisplay_: String? = null
    var introPost_: String? = null
    var discoveredUsers_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> posts_ = nullableIntAdapter.fromJson(reader)
        1 -> followers_ = nullableIntAdapter.fromJson(reader)
        2 -> following_ = nullableIntAdapter.fromJson(reader)
        3 -> shares_ = nullableIntAdapter.fromJson(reader)
        4 -> retailPosts_ = nullableIntAdapter.fromJson(reader)
        5 -> resalePosts_ = nullableIntAdapter.fromJson(reader)
        6 -> wholesalePosts_ = nullableIntAdapter.fromJson(reader)
        7 -> wholesaleSeller_ = nullableBooleanAdapter.fromJson(reader)
        8 -> lastActiveDate_ = nullableStringAdapter.fromJson(reader)
        9 -> sellerOrdersShipped_ = nullableIntAdapter.fromJson(reader)
        10 -> sellerOrderShipTime_ = nullableLongAdapter.fromJson(reader)
        11 -> seller5StarRatingCommentCount_ = nullableIntAdapter.fromJson(reader)
        12 -> buyer5StarRatingCommentCount_ = nullableIntAdapter.fromJson(reader)
        13 -> itemsSoldDisplay_ = nullableStringAdapter.fromJson(reader)
        14 -> introPost_ = nullableStringAdapter.fromJson(reader)
        15 -> discoveredUsers_ = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first because selectName did not consume the unknown name.
          // skipValue then discards the value, however deeply it is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserAggregatesJson(
        posts = posts_,
        followers = followers_,
        following = following_,
        shares = shares_,
        retailPosts = retailPosts_,
        resalePosts = resalePosts_,
        wholesalePosts = wholesalePosts_,
        wholesaleSeller = wholesaleSeller_,
        lastActiveDate = lastActiveDate_,
        sellerOrdersShipped = sellerOrdersShipped_,
        sellerOrderShipTime = sellerOrderShipTime_,
        seller5StarRatingCommentCount = seller5StarRatingCommentCount_,
        buyer5StarRatingCommentCount = buyer5StarRatingCommentCount_,
        itemsSoldDisplay = itemsSoldDisplay_,
        introPost = introPost_,
        discoveredUsers = discoveredUsers_
    )
  }

  /**
   * Writes the sixteen keys in options order. A null count goes out as JSON null, which the writer
   * omits with its name unless serializeNulls is on.
   */
  public override fun toJson(writer: JsonWriter, value_: UserAggregatesJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posts")
    nullableIntAdapter.toJson(writer, value_.posts)
    writer.name("followers")
    nullableIntAdapter.toJson(writer, value_.followers)
    writer.name("following")
    nullableIntAdapter.toJson(writer, value_.following)
    writer.name("shares")
    nullableIntAdapter.toJson(writer, value_.shares)
    writer.name("retail_posts")
    nullableIntAdapter.toJson(writer, value_.retailPosts)
    writer.name("resale_posts")
    nullableIntAdapter.toJson(writer, value_.resalePosts)
    writer.name("wholesale_posts")
    nullableIntAdapter.toJson(writer, value_.wholesalePosts)
    writer.name("wholesale_seller")
    nullableBooleanAdapter.toJson(writer, value_.wholesaleSeller)
    writer.name("last_active_date")
    nullableStringAdapter.toJson(writer, value_.lastActiveDate)
    writer.name("seller_orders_shipped")
    nullableIntAdapter.toJson(writer, value_.sellerOrdersShipped)
    writer.name("seller_order_ship_time")
    nullableLongAdapter.toJson(writer, value_.sellerOrderShipTime)
    writer.name("seller_5_star_rating_comment_count")
    nullableIntAdapter.toJson(writer, value_.seller5StarRatingCommentCount)
    writer.name("buyer_5_star_rating_comment_count")
    nullableIntAdapter.toJson(writer, value_.buyer5StarRatingCommentCount)
    writer.name("items_sold_display")
    nullableStringAdapter.toJson(writer, value_.itemsSoldDisplay)
    writer.name("intro_post")
    nullableStringAdapter.toJson(writer, value_.introPost)
    writer.name("discovered_users")
    nullableIntAdapter.toJson(writer, value_.discoveredUsers)
    writer.endObject()
  }
}
