/*
 * Moshi adapter for PriceSuggestionMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.price.suggester

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PriceSuggestionMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceSuggestionMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price_amount_range")

  private val priceSuggestionRangeJsonAdapter: JsonAdapter<PriceSuggestionRangeJson> = moshi.adapter(PriceSuggestionRangeJson::class.java, emptySet(),
      "priceRange")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PriceSuggestionMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): PriceSuggestionMetaJson {
    var priceRange_: PriceSuggestionRangeJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> priceRange_ = priceSuggestionRangeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceRange", "price_amount_range", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceSuggestionMetaJson(
        priceRange = priceRange_ ?: throw Util.missingProperty("priceRange", "price_amount_range", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceSuggestionMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price_amount_range")
    priceSuggestionRangeJsonAdapter.toJson(writer, value_.priceRange)
    writer.endObject()
  }
}
