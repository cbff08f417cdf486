/*
 * Moshi adapter for PricingInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.container

import com.dravador.models.domains.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes one pricing entry as a JSON object whose keys "offer_amount" and
 * "earnings_amount" are both required, each handed to the Money adapter that the Moshi instance
 * supplies.
 */
public class PricingInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PricingInfoJson>() {
  /**
   * The position of each name here is the number selectName returns and the branch fromJson takes,
   * so a new key must be appended here and given a branch with that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_amount", "earnings_amount")

  /**
   * One Money adapter serves both amounts, since they share a type.
   */
  private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
      "offerAmount")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PricingInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): PricingInfoJson {
    var offerAmount_: Money? = null
    var earningsAmount_: Money? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either amount throws at once, naming the property and the reader's path;
        // a repeated key simply overwrites the earlier value.
        0 -> offerAmount_ = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerAmount", "offer_amount", reader)
        1 -> earningsAmount_ = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earningsAmount", "earnings_amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read, so an object holding only
    // "offer_amount" fails here on earningsAmount.
    return PricingInfoJson(
        offerAmount = offerAmount_ ?: throw Util.missingProperty("offerAmount", "offer_amount", reader),
        earningsAmount = earningsAmount_ ?: throw Util.missingProperty("earningsAmount", "earnings_amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PricingInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_amount")
    moneyAdapter.toJson(writer, value_.offerAmount)
    writer.name("earnings_amount")
    moneyAdapter.toJson(writer, value_.earningsAmount)
    writer.endObject()
  }
}
