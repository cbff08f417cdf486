/*
 * Converts a PriceSuggestionPayload to and from a JSON object. Its five keys map to title,
 * catalog, originalPrice, brandId and condition. Nested catalog and money values go through their
 * own adapters from the Moshi instance. fromJson requires title, catalog and original_price_amount
 * and treats brand and condition as optional. toJson writes all five keys in a fixed order.
 */
package com.dravador.network.payload.price.suggester

import com.dravador.models.domains.Money
import com.dravador.network.payload.catalog.CatalogPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceSuggestionPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriceSuggestionPayload>() {
  /**
   * selectName returns a key's index in this list, so the when branches 0 to 4 must follow this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "catalog",
      "original_price_amount", "brand", "condition")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val catalogPayloadAdapter: JsonAdapter<CatalogPayload> =
      moshi.adapter(CatalogPayload::class.java, emptySet(), "catalog")

  private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
      "originalPrice")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "brandId")

  /**
   * The capacity of 44 equals the result's length: 21 for the prefix, 22 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PriceSuggestionPayload").append(')') }

  override fun fromJson(reader: JsonReader): PriceSuggestionPayload {
    var title: String? = null
    var catalog: CatalogPayload? = null
    var originalPrice: Money? = null
    var brandId: String? = null
    var condition: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> catalog = catalogPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalog",
            "catalog", reader)
        // The key original_price_amount fills the originalPrice property. A JSON null fails right
        // away here rather than at construction.
        2 -> originalPrice = moneyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalPrice", "original_price_amount", reader)
        // brand and condition share one nullable adapter. Each stays null when it is absent or
        // explicitly null.
        3 -> brandId = nullableStringAdapter.fromJson(reader)
        4 -> condition = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in the order title, catalog, originalPrice. If several are
    // missing, the error names title.
    return PriceSuggestionPayload(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        catalog = catalog ?: throw Util.missingProperty("catalog", "catalog", reader),
        originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice",
            "original_price_amount", reader),
        brandId = brandId,
        condition = condition
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceSuggestionPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("catalog")
    catalogPayloadAdapter.toJson(writer, value_.catalog)
    writer.name("original_price_amount")
    moneyAdapter.toJson(writer, value_.originalPrice)
    // brandId is written under the key brand, the same key fromJson reads it from. Null brand and
    // condition values are passed to the writer unchanged.
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brandId)
    writer.name("condition")
    nullableStringAdapter.toJson(writer, value_.condition)
    writer.endObject()
  }
}
