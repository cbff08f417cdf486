/*
 * Moshi adapter for PotentialEarningsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.earnings

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PotentialEarningsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PotentialEarningsJson>() {
  /**
   * selectName returns 0 for potential_offer_amount and 1 for potential_earnings_amount, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("potential_offer_amount", "potential_earnings_amount")

  /**
   * Resolved once when this adapter is built, then shared by both MoneyJson fields in fromJson and
   * toJson.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "potentialOfferAmount")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PotentialEarningsJson").append(')') }

  public override fun fromJson(reader: JsonReader): PotentialEarningsJson {
    var potentialOfferAmount_: MoneyJson? = null
    var potentialEarningsAmount_: MoneyJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, naming the property potentialOfferAmount and the key
        // potential_offer_amount, before the rest of the object is read.
        0 -> potentialOfferAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("potentialOfferAmount",
            "potential_offer_amount", reader)
        // If the key appears twice, the later value overwrites the earlier one.
        1 -> potentialEarningsAmount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("potentialEarningsAmount",
            "potential_earnings_amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, for example a nested "currency" object, are skipped whole, so their
          // content never reaches moneyJsonAdapter.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both amounts are required. An object holding only potential_offer_amount ends the loop
    // normally and then throws missingProperty for potentialEarningsAmount.
    return PotentialEarningsJson(
        potentialOfferAmount = potentialOfferAmount_ ?: throw Util.missingProperty("potentialOfferAmount", "potential_offer_amount", reader),
        potentialEarningsAmount = potentialEarningsAmount_ ?: throw Util.missingProperty("potentialEarningsAmount", "potential_earnings_amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PotentialEarningsJson?): Unit {
    // Writing a null root value would break the object structure, so it throws instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("potential_offer_amount")
    // Keys are always written in this order, offer first and then earnings, whatever order they
    // were read in.
    moneyJsonAdapter.toJson(writer, value_.potentialOfferAmount)
    writer.name("potential_earnings_amount")
    moneyJsonAdapter.toJson(writer, value_.potentialEarningsAmount)
    writer.endObject()
  }
}
