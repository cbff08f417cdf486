/*
 * Moshi adapter for MoneyJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.money

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class MoneyJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MoneyJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("val", "currency_code")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyCode")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MoneyJson").append(')') }

  public override fun fromJson(reader: JsonReader): MoneyJson {
    var value_: BigDecimal? = null
    var currencyCode_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "val", reader)
        1 -> currencyCode_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MoneyJson(
        value = value_ ?: throw Util.missingProperty("value", "val", reader),
        currencyCode = currencyCode_ ?: throw Util.missingProperty("currencyCode", "currency_code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MoneyJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("val")
    bigDecimalAdapter.toJson(writer, value_.value)
    writer.name("currency_code")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }
}
