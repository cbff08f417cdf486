/*
 * Moshi adapter for EditPriceDropJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.presentation.edit

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Turns a JSON object into EditPriceDropJson and back, using one key table and two delegate
 * adapters that are built once from the given Moshi when the adapter is created. Reading matches
 * each key against the table, keeps each value in a nullable local, and checks the required price
 * only after the object closes. Writing puts the price key before the footer key.
 */
public class EditPriceDropJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditPriceDropJson>() {
  /**
   * The order here sets the indices that selectName returns: 0 for the price key and 1 for the
   * footer key, so the when branches below must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target_price_amount", "footer_text")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "targetPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "footerText")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditPriceDropJson").append(')') }

  public override fun fromJson(reader: JsonReader): EditPriceDropJson {
    var targetPrice_: MoneyJson? = null
    var footerText_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the price throws at once, naming both the Kotlin property and
        // its wire key.
        0 -> targetPrice_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetPrice", "target_price_amount", reader)
        // A null or absent footer both leave footerText_ null.
        1 -> footerText_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A price key that never appeared throws only here, once the whole object has been read.
    return EditPriceDropJson(
        targetPrice = targetPrice_ ?: throw Util.missingProperty("targetPrice", "target_price_amount", reader),
        footerText = footerText_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EditPriceDropJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_price_amount")
    moneyJsonAdapter.toJson(writer, value_.targetPrice)
    writer.name("footer_text")
    nullableStringAdapter.toJson(writer, value_.footerText)
    writer.endObject()
  }
}
