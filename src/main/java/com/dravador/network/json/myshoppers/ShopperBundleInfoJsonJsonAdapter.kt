/*
 * Reads and writes ShopperBundleInfoJson in Moshi's generated-adapter style. Names are matched
 * through an option table, and each value goes to a child adapter fetched from Moshi once, at
 * construction. The result is built only after the whole object has been read. All five fields are
 * required: a JSON null fails as soon as it is read, and a missing key fails once the object is
 * closed.
 */
package com.dravador.network.json.myshoppers

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.dravador.network.json.money.MoneyJson
import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ShopperBundleInfoJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShopperBundleInfoJson>() {
  /**
   * Positions 0 to 4 are the branch numbers in fromJson, so reordering this list means reordering
   * those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "buyer", "total_price_amount", "available_post_count", "posts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val userReferenceJsonAdapter: JsonAdapter<UserReferenceJson> =
      moshi.adapter(UserReferenceJson::class.java, emptySet(), "buyer")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
      moshi.adapter(MoneyJson::class.java, emptySet(), "totalPriceAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "availablePostCount")

  private val listOfListingSummaryJsonImplAdapter: JsonAdapter<List<ListingSummaryJsonImpl>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingSummaryJsonImpl::class.java), emptySet(),
      "posts")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ShopperBundleInfoJson").append(')')
  }

  /**
   * Locals are nullable so that a key never seen can be told apart from a read value. Each field
   * is checked twice: once per key for JSON null, and once at the end for absence.
   */
  override fun fromJson(reader: JsonReader): ShopperBundleInfoJson {
    var id: String? = null
    var buyer: UserReferenceJson? = null
    var totalPriceAmount: MoneyJson? = null
    var availablePostCount: Int? = null
    var posts: List<ListingSummaryJsonImpl>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id": null} throws here at once through unexpectedNull, which names both the
        // Kotlin property and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> buyer = userReferenceJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("buyer", "buyer", reader)
        2 -> totalPriceAmount = moneyJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalPriceAmount", "total_price_amount", reader)
        3 -> availablePostCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availablePostCount", "available_post_count", reader)
        4 -> posts = listOfListingSummaryJsonImplAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("posts", "posts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array as well, so unknown fields of any
          // shape are passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only id and buyer reaches this point with totalPriceAmount null
    // and throws missingProperty for total_price_amount. Arguments are evaluated in order, so
    // later fields are not checked after that first failure.
    return ShopperBundleInfoJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        buyer = buyer ?: throw Util.missingProperty("buyer", "buyer", reader),
        totalPriceAmount = totalPriceAmount ?: throw Util.missingProperty("totalPriceAmount",
            "total_price_amount", reader),
        availablePostCount = availablePostCount ?: throw Util.missingProperty("availablePostCount",
            "available_post_count", reader),
        posts = posts ?: throw Util.missingProperty("posts", "posts", reader)
    )
  }

  /**
   * Keys are written in the same fixed order as options. value_ must be non-null, because this
   * adapter does not handle null on its own.
   */
  override fun toJson(writer: JsonWriter, value_: ShopperBundleInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("buyer")
    userReferenceJsonAdapter.toJson(writer, value_.buyer)
    writer.name("total_price_amount")
    moneyJsonAdapter.toJson(writer, value_.totalPriceAmount)
    writer.name("available_post_count")
    intAdapter.toJson(writer, value_.availablePostCount)
    writer.name("posts")
    // The list adapter writes each post through the adapter that Moshi resolves for
    // ListingSummaryJsonImpl, keeping list order.
    listOfListingSummaryJsonImplAdapter.toJson(writer, value_.posts)
    writer.endObject()
  }
}
