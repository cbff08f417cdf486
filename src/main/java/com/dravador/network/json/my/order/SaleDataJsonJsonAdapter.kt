/*
 * Moshi adapter for SaleDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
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

public class SaleDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SaleDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sales_summary")

  private val listOfSaleSummaryJsonAdapter: JsonAdapter<List<SaleSummaryJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, SaleSummaryJson::class.java), emptySet(),
      "salesSummaries")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SaleDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): SaleDataJson {
    var salesSummaries_: List<SaleSummaryJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> salesSummaries_ = listOfSaleSummaryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesSummaries", "sales_summary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaleDataJson(
        salesSummaries = salesSummaries_ ?: throw Util.missingProperty("salesSummaries", "sales_summary", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SaleDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sales_summary")
    listOfSaleSummaryJsonAdapter.toJson(writer, value_.salesSummaries)
    writer.endObject()
  }
}
