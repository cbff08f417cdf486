/*
 * Moshi adapter for PurchaseDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PurchaseDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchases_summary")

  private val listOfPurchaseSummaryJsonAdapter: JsonAdapter<List<PurchaseSummaryJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseSummaryJson::class.java), emptySet(),
      "purchasesSummary")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PurchaseDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): PurchaseDataJson {
    var purchasesSummary_: List<PurchaseSummaryJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> purchasesSummary_ = listOfPurchaseSummaryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchasesSummary", "purchases_summary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseDataJson(
        purchasesSummary = purchasesSummary_ ?: throw Util.missingProperty("purchasesSummary", "purchases_summary", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchases_summary")
    listOfPurchaseSummaryJsonAdapter.toJson(writer, value_.purchasesSummary)
    writer.endObject()
  }
}
