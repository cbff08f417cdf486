/*
 * Converts SaleSummaryJson to and from a JSON object with Moshi, mapping snake_case keys to its
 * properties. Each value is handed to a per-type adapter obtained once from the Moshi instance in
 * the constructor. fromJson scans keys in any order into nullable locals, then builds the object,
 * failing on any required field that was explicitly null or never seen. toJson writes every
 * property back in a fixed key order. Apart from these adapters and the options table, the class
 * holds no state.
 */
package com.dravador.network.json.my.order

import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.dravador.network.json.user.profile.UserInfoDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaleSummaryJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaleSummaryJson>() {
  /**
   * selectName returns the position of a key in this list, and the when branches 0 to 12 in
   * fromJson rely on that order. Adding or reordering a key means updating both. Note that "buyer"
   * feeds the user property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_bundle", "picture_url",
      "title", "total_price_amount", "state", "user_id", "bundle_size", "rating", "size_obj",
      "display_status", "status_icon", "buyer")

  /**
   * Shared by all six required String properties: id, pictureUrl, title, state, userId and
   * displayStatus.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isBundle")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
      moshi.adapter(MoneyJson::class.java, emptySet(), "totalPriceAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "bundleSize")

  /**
   * Typed as nullable, so a JSON null for rating is accepted rather than rejected.
   */
  private val nullableRatingJsonAdapter: JsonAdapter<RatingJson?> =
      moshi.adapter(RatingJson::class.java, emptySet(), "rating")

  private val sizeItemJsonAdapter: JsonAdapter<SizeItemJson> =
      moshi.adapter(SizeItemJson::class.java, emptySet(), "sizeObj")

  /**
   * A nullable view of the String adapter, used only for statusIcon so that a JSON null passes
   * through.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "statusIcon")

  private val userInfoDetailsJsonAdapter: JsonAdapter<UserInfoDetailsJson> =
      moshi.adapter(UserInfoDetailsJson::class.java, emptySet(), "user")

  /**
   * The capacity of 37 equals the length of the result: 21 characters for the prefix, 15 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SaleSummaryJson").append(')') }

  override fun fromJson(reader: JsonReader): SaleSummaryJson {
    // Every local starts null, including the Boolean and Int ones. This lets the code tell a key
    // that never appeared apart from one that supplied a value.
    var id: String? = null
    var isBundle: Boolean? = null
    var pictureUrl: String? = null
    var title: String? = null
    var totalPriceAmount: MoneyJson? = null
    var state: String? = null
    var userId: String? = null
    var bundleSize: Int? = null
    var rating: RatingJson? = null
    var sizeObj: SizeItemJson? = null
    var displayStatus: String? = null
    var statusIcon: String? = null
    var user: UserInfoDetailsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here through unexpectedNull, naming both
        // the property and the JSON key. For example, {"id": null} throws before construction is
        // reached.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> isBundle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBundle",
            "is_bundle", reader)
        2 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl",
            "picture_url", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> totalPriceAmount = moneyJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalPriceAmount", "total_price_amount", reader)
        5 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        6 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        7 -> bundleSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleSize",
            "bundle_size", reader)
        // There is no null check here, so an explicit null and an absent key both leave rating as
        // null.
        8 -> rating = nullableRatingJsonAdapter.fromJson(reader)
        9 -> sizeObj = sizeItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeObj",
            "size_obj", reader)
        10 -> displayStatus = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayStatus", "display_status", reader)
        11 -> statusIcon = nullableStringAdapter.fromJson(reader)
        12 -> user = userInfoDetailsJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("user", "buyer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including any nested object or array, so the next
          // hasNext call lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty at this point. For example, a
    // payload without "buyer" fails naming user and buyer. Only rating and statusIcon may arrive
    // here as null.
    return SaleSummaryJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isBundle = isBundle ?: throw Util.missingProperty("isBundle", "is_bundle", reader),
        pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        totalPriceAmount = totalPriceAmount ?: throw Util.missingProperty("totalPriceAmount",
            "total_price_amount", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        bundleSize = bundleSize ?: throw Util.missingProperty("bundleSize", "bundle_size", reader),
        rating = rating,
        sizeObj = sizeObj ?: throw Util.missingProperty("sizeObj", "size_obj", reader),
        displayStatus = displayStatus ?: throw Util.missingProperty("displayStatus",
            "display_status", reader),
        statusIcon = statusIcon,
        user = user ?: throw Util.missingProperty("user", "buyer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SaleSummaryJson?) {
    // A null root value is rejected. Wrapping this adapter with nullSafe() writes a JSON null
    // instead.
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
    // rating and statusIcon go through their nullable adapters, so a null value is passed to the
    // writer as a null.
    nullableRatingJsonAdapter.toJson(writer, value_.rating)
    writer.name("size_obj")
    sizeItemJsonAdapter.toJson(writer, value_.sizeObj)
    writer.name("display_status")
    stringAdapter.toJson(writer, value_.displayStatus)
    writer.name("status_icon")
    nullableStringAdapter.toJson(writer, value_.statusIcon)
    // The user property is written under the key "buyer", matching branch 12 of fromJson, so
    // output read back by fromJson fills the same field.
    writer.name("buyer")
    userInfoDetailsJsonAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
