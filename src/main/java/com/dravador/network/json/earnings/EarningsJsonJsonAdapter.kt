/*
 * Converts between a JSON object holding an "earnings_amount" key and EarningsJson, whose Kotlin
 * property is named amount. Reading stores the value in a nullable local, skips every other key
 * and builds the object after the closing brace. Writing emits only that key. The money value
 * itself is read and written by the MoneyJson adapter that Moshi provides.
 */
package com.dravador.network.json.earnings

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EarningsJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EarningsJson>() {
  /**
   * "earnings_amount" is the only known key, so selectName returns 0 for it and -1 for everything
   * else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("earnings_amount")

  /**
   * "amount" is the Kotlin property name used in error messages; the JSON key is
   * "earnings_amount".
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> =
      moshi.adapter(MoneyJson::class.java, emptySet(), "amount")

  /**
   * 21 characters of prefix, 12 of the type name and 1 parenthesis give a capacity of 34.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EarningsJson").append(')')
  }

  override fun fromJson(reader: JsonReader): EarningsJson {
    var amount_: MoneyJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // earnings_amount
          amount_ = moneyJsonAdapter.fromJson(reader)
          // An explicit null for the key fails right away, and the error names both the property
          // and the JSON key.
          if (amount_ == null) {
            throw Util.unexpectedNull(
                "amount",
                "earnings_amount",
                reader,
                )
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EarningsJson(
      if (amount_ == null) {
          // A missing key is reported only after the whole object is read, because duplicates or
          // later keys could still set the value.
          throw Util.missingProperty(
              "amount",
              "earnings_amount",
              reader,
              )
      } else {
        amount_
      },
      )
  }

  override fun toJson(writer: JsonWriter, value_: EarningsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("earnings_amount")
    moneyJsonAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
