/*
 * Converts one relationship record between a JSON object with snake_case keys and
 * RelationshipJson, in both directions. Construction looks up four delegate adapters from Moshi
 * once, and fromJson and toJson reuse them for every value. Reading matches each key against the
 * options table, keeps the value in a nullable local, and checks required fields only after the
 * object closes. Writing emits all fourteen keys in the order of the options table.
 */
package com.dravador.network.json.myshoppers

class RelationshipJsonJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.dravador.network.json.myshoppers.RelationshipJson>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * those positions (like_count is 2, buyer_picture_url is 13). Reordering or inserting a key
   * without renumbering the branches would store values in the wrong fields.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("buyer_id", "seller_id", "like_count",
      "bundle_post_count", "bundle_comment_count", "order_count", "last_buyer_activity_at",
      "last_buyer_activity_type", "last_seller_activity_at", "buyer_username",
      "buyer_display_handle", "buyer_full_name", "buyer_fb_user_id", "buyer_picture_url")

  /**
   * One adapter serves all six required string fields; a JSON null reaching it is turned into an
   * unexpectedNull error at each call site.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "buyerId")

  /**
   * Serves the four required counts; a JSON null for any of them is rejected at the call site, as
   * with the strings.
   */
  private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> =
      moshi.adapter(kotlin.Int::class.java, kotlin.collections.emptySet(), "likeCount")

  /**
   * Shared by both activity timestamps, whose results are stored without a null check. Because the
   * lookup happens here, a Moshi instance that cannot supply a ZonedDateTime adapter fails when
   * this adapter is built, not on first read.
   */
  private val nullableZonedDateTimeAdapter:
      com.squareup.moshi.JsonAdapter<java.time.ZonedDateTime?> =
          moshi.adapter(java.time.ZonedDateTime::class.java, kotlin.collections.emptySet(),
          "lastBuyerActivityAt")

  /**
   * Same String type as stringAdapter, but its results are kept even when null, so
   * last_buyer_activity_type and buyer_fb_user_id may be null or absent.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(),
      "lastBuyerActivityType")

  /**
   * The capacity 38 is the exact length of the result: 21 + 16 + 1 characters.
   */
  override fun toString(): kotlin.String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RelationshipJson").append(')') }

  /**
   * Locals start as null so keys can arrive in any order. An explicit JSON null for a required key
   * throws unexpectedNull as soon as it is read, while a required key that never appears throws
   * missingProperty only when the result is built.
   */
  override fun fromJson(reader: com.squareup.moshi.JsonReader):
      com.dravador.network.json.myshoppers.RelationshipJson {
    var buyerId: kotlin.String? = null
    var sellerId: kotlin.String? = null
    var likeCount: kotlin.Int? = null
    var bundlePostCount: kotlin.Int? = null
    var bundleCommentCount: kotlin.Int? = null
    var orderCount: kotlin.Int? = null
    var lastBuyerActivityAt: java.time.ZonedDateTime? = null
    var lastBuyerActivityType: kotlin.String? = null
    var lastSellerActivityAt: java.time.ZonedDateTime? = null
    var buyerUsername: kotlin.String? = null
    var buyerDisplayHandle: kotlin.String? = null
    var buyerFullName: kotlin.String? = null
    var buyerFbUserId: kotlin.String? = null
    var buyerPictureUrl: kotlin.String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value because each branch simply reassigns its local,
    // so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> buyerId = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("buyerId", "buyer_id", reader)
        1 -> sellerId = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("sellerId", "seller_id", reader)
        2 -> likeCount = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("likeCount", "like_count", reader)
        3 -> bundlePostCount = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("bundlePostCount", "bundle_post_count",
            reader)
        4 -> bundleCommentCount = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("bundleCommentCount",
            "bundle_comment_count", reader)
        5 -> orderCount = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("orderCount", "order_count", reader)
        // Nullable fields accept null from the delegate, so an explicit null and a missing key
        // both leave the field null.
        6 -> lastBuyerActivityAt = nullableZonedDateTimeAdapter.fromJson(reader)
        7 -> lastBuyerActivityType = nullableStringAdapter.fromJson(reader)
        8 -> lastSellerActivityAt = nullableZonedDateTimeAdapter.fromJson(reader)
        9 -> buyerUsername = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("buyerUsername", "buyer_username",
            reader)
        10 -> buyerDisplayHandle = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("buyerDisplayHandle",
            "buyer_display_handle", reader)
        11 -> buyerFullName = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("buyerFullName", "buyer_full_name",
            reader)
        // Among the buyer_ keys, this is the only one allowed to be null.
        12 -> buyerFbUserId = nullableStringAdapter.fromJson(reader)
        13 -> buyerPictureUrl = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("buyerPictureUrl", "buyer_picture_url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: selectName left the unmatched name unconsumed, and skipping
          // only the name would leave the reader on a value where the next selectName expects a
          // name.
          reader.skipValue()
        }
      }
    }
    // Leaves the reader just past this object for any enclosing adapter.
    reader.endObject()
    // Required fields are checked in argument order, so the first missing one in this list is the
    // one reported. For example, an object lacking only order_count is read to the end and then
    // fails naming orderCount and order_count.
    return RelationshipJson(
        buyerId = buyerId ?: throw com.squareup.moshi.internal.Util.missingProperty("buyerId",
            "buyer_id", reader),
        sellerId = sellerId ?: throw com.squareup.moshi.internal.Util.missingProperty("sellerId",
            "seller_id", reader),
        likeCount = likeCount ?: throw com.squareup.moshi.internal.Util.missingProperty("likeCount",
            "like_count", reader),
        bundlePostCount = bundlePostCount ?: throw
            com.squareup.moshi.internal.Util.missingProperty("bundlePostCount", "bundle_post_count",
            reader),
        bundleCommentCount = bundleCommentCount ?: throw
            com.squareup.moshi.internal.Util.missingProperty("bundleCommentCount",
            "bundle_comment_count", reader),
        orderCount = orderCount ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "orderCount", "order_count", reader),
        lastBuyerActivityAt = lastBuyerActivityAt,
        lastBuyerActivityType = lastBuyerActivityType,
        lastSellerActivityAt = lastSellerActivityAt,
        buyerUsername = buyerUsername ?: throw
            com.squareup.moshi.internal.Util.missingProperty("buyerUsername", "buyer_username",
            reader),
        buyerDisplayHandle = buyerDisplayHandle ?: throw
            com.squareup.moshi.internal.Util.missingProperty("buyerDisplayHandle",
            "buyer_display_handle", reader),
        buyerFullName = buyerFullName ?: throw
            com.squareup.moshi.internal.Util.missingProperty("buyerFullName", "buyer_full_name",
            reader),
        buyerFbUserId = buyerFbUserId,
        buyerPictureUrl = buyerPictureUrl ?: throw
            com.squareup.moshi.internal.Util.missingProperty("buyerPictureUrl", "buyer_picture_url",
            reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null, and callers that need null output
   * wrap the adapter with nullSafe. Nullable fields go to their delegates as they are, so whether
   * their keys appear for null values follows the writer's null serialization setting.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: com.dravador.network.json.myshoppers.RelationshipJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buyer_id")
    stringAdapter.toJson(writer, value_.buyerId)
    writer.name("seller_id")
    stringAdapter.toJson(writer, value_.sellerId)
    writer.name("like_count")
    intAdapter.toJson(writer, value_.likeCount)
    writer.name("bundle_post_count")
    intAdapter.toJson(writer, value_.bundlePostCount)
    writer.name("bundle_comment_count")
    intAdapter.toJson(writer, value_.bundleCommentCount)
    writer.name("order_count")
    intAdapter.toJson(writer, value_.orderCount)
    writer.name("last_buyer_activity_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.lastBuyerActivityAt)
    writer.name("last_buyer_activity_type")
    nullableStringAdapter.toJson(writer, value_.lastBuyerActivityType)
    writer.name("last_seller_activity_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.lastSellerActivityAt)
    writer.name("buyer_username")
    stringAdapter.toJson(writer, value_.buyerUsername)
    writer.name("buyer_display_handle")
    stringAdapter.toJson(writer, value_.buyerDisplayHandle)
    writer.name("buyer_full_name")
    stringAdapter.toJson(writer, value_.buyerFullName)
    writer.name("buyer_fb_user_id")
    nullableStringAdapter.toJson(writer, value_.buyerFbUserId)
    writer.name("buyer_picture_url")
    stringAdapter.toJson(writer, value_.buyerPictureUrl)
    writer.endObject()
  }
}
