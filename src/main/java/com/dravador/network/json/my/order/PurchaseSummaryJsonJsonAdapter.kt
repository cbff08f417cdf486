/*
 * Moshi adapter for PurchaseSummaryJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.my.order

import com.dravador.models.target.Target
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.dravador.network.json.user.profile.UserInfoDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * moshi is used only by the property initializers below, so every delegate adapter is looked up
 * once, when this adapter is built.
 */
public class PurchaseSummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseSummaryJson>() {
  /**
   * The position of each name is the index that selectName returns: "id" is 0 and
   * "relist_deep_link" is 14. The when branches in fromJson rely on this order, so a reorder here
   * must be made there too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_bundle", "picture_url", "title", "total_price_amount", "state", "user_id", "bundle_size", "rating", "size_obj", "display_status", "status_icon", "seller", "relist_allowed", "relist_deep_link")

  /**
   * A single adapter serves all six required string keys: id, picture_url, title, state, user_id
   * and display_status. A null read for any of them is turned into an exception in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This is looked up by the primitive boolean type and is shared by is_bundle and relist_allowed.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isBundle")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "totalPriceAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "bundleSize")

  /**
   * The nullable type lets fromJson store a JSON null for rating instead of throwing.
   */
  private val nullableRatingJsonAdapter: JsonAdapter<RatingJson?> = moshi.adapter(RatingJson::class.java, emptySet(),
      "rating")

  private val sizeItemJsonAdapter: JsonAdapter<SizeItemJson> = moshi.adapter(SizeItemJson::class.java, emptySet(),
      "sizeObj")

  /**
   * This is the same String lookup as stringAdapter. Only the Kotlin type differs, so status_icon
   * may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "statusIcon")

  private val userInfoDetailsJsonAdapter: JsonAdapter<UserInfoDetailsJson> = moshi.adapter(UserInfoDetailsJson::class.java, emptySet(),
      "user")

  private val nullableTargetAdapter: JsonAdapter<Target?> = moshi.adapter(Target::class.java, emptySet(),
      "reListDeepLink")

  /**
   * The capacity 41 is the exact output length: 21 for "GeneratedJsonAdapter(", 19 for
   * "PurchaseSummaryJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PurchaseSummaryJson").append(')') }

  /**
   * Reading has two phases: the loop fills the slots in whatever order the keys arrive, then the
   * constructor call checks that every required slot was filled.
   */
  public override fun fromJson(reader: JsonReader): PurchaseSummaryJson {
    // Null in a slot means the key has not been seen yet, so after the loop a null required slot
    // means the key was absent.
    var id_: String? = null
    var isBundle_: Boolean? = null
    var pictureUrl_: String? = null
    var title_: String? = null
    var totalPriceAmount_: MoneyJson? = null
    var state_: String? = null
    var userId_: String? = null
    var bundleSize_: Int? = null
    var rating_: RatingJson? = null
    var sizeObj_: SizeItemJson? = null
    var displayStatus_: String? = null
    var statusIcon_: String? = null
    var user_: UserInfoDetailsJson? = null
    var reListAllowed_: Boolean? = null
    var reListDeepLink_: Target? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice simply overwrites its slot, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here at once, naming both the Kotlin
        // property and the JSON key, before the rest of the object is read.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> isBundle_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBundle", "is_bundle", reader)
        2 -> pictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
        3 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        4 -> totalPriceAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPriceAmount", "total_price_amount", reader)
        5 -> state_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        6 -> userId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        7 -> bundleSize_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleSize", "bundle_size", reader)
        // An absent key and an explicit null both leave rating null, so the result cannot tell the
        // two cases apart.
        8 -> rating_ = nullableRatingJsonAdapter.fromJson(reader)
        9 -> sizeObj_ = sizeItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeObj", "size_obj", reader)
        10 -> displayStatus_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayStatus", "display_status", reader)
        11 -> statusIcon_ = nullableStringAdapter.fromJson(reader)
        12 -> user_ = userInfoDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "seller", reader)
        13 -> reListAllowed_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reListAllowed", "relist_allowed", reader)
        14 -> reListDeepLink_ = nullableTargetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so an unknown
          // key never leaves the reader out of step.
          reader.skipValue()
        }
      }
    }
    // The loop only stops when hasNext is false, so this consumes the object's closing brace.
    reader.endObject()
    // The checks run in argument order, so the first missing key in that order is the one
    // reported. For example, an object holding only "id" fails on is_bundle.
    return PurchaseSummaryJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        isBundle = isBundle_ ?: throw Util.missingProperty("isBundle", "is_bundle", reader),
        pictureUrl = pictureUrl_ ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        totalPriceAmount = totalPriceAmount_ ?: throw Util.missingProperty("totalPriceAmount", "total_price_amount", reader),
        state = state_ ?: throw Util.missingProperty("state", "state", reader),
        userId = userId_ ?: throw Util.missingProperty("userId", "user_id", reader),
        bundleSize = bundleSize_ ?: throw Util.missingProperty("bundleSize", "bundle_size", reader),
        rating = rating_,
        sizeObj = sizeObj_ ?: throw Util.missingProperty("sizeObj", "size_obj", reader),
        displayStatus = displayStatus_ ?: throw Util.missingProperty("displayStatus", "display_status", reader),
        statusIcon = statusIcon_,
        user = user_ ?: throw Util.missingProperty("user", "seller", reader),
        reListAllowed = reListAllowed_ ?: throw Util.missingProperty("reListAllowed", "relist_allowed", reader),
        reListDeepLink = reListDeepLink_
    )
  }

  /**
   * Every one of the 15 keys is written in the fixed Options order, whatever order it was read in.
   */
  public override fun toJson(writer: JsonWriter, value_: PurchaseSummaryJson?): Unit {
    // A null top-level value is rejected here. Writing nulls is left to a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("is_bundle")
    booleanAdapter.toJson(writer, value_.isBundle)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("total_price_amount")
    moneyJsonAdapter.toJson(writer, value_.totalPriceAmount)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("bundle_size")
    intAdapter.toJson(writer, value_.bundleSize)
    writer.name("rating")
    nullableRatingJsonAdapter.toJson(writer, value_.rating)
    writer.name("size_obj")
    sizeItemJsonAdapter.toJson(writer, value_.sizeObj)
    writer.name("display_status")
    stringAdapter.toJson(writer, value_.displayStatus)
    writer.name("status_icon")
    nullableStringAdapter.toJson(writer, value_.statusIcon)
    // The Kotlin property user is written under "seller", which matches index 12 on the read side.
    writer.name("seller")
    userInfoDetailsJsonAdapter.toJson(writer, value_.user)
    writer.name("relist_allowed")
    booleanAdapter.toJson(writer, value_.reListAllowed)
    writer.name("relist_deep_link")
    nullableTargetAdapter.toJson(writer, value_.reListDeepLink)
    // This closes the object opened by beginObject. Nullable fields have already handed their
    // nulls to their own delegate adapters.
    writer.endObject()
  }
}
