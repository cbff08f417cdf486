/*
 * Moshi adapter for PriceSuggestionRangePayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.converter.SerializeNulls
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PriceSuggestionRangePayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceSuggestionRangePayloadJson>() {
  /**
   * Indices 0, 1 and 2 returned by selectName map to min, max and display_name in the when below;
   * keep both in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "display_name")

  /**
   * A single MoneyJson adapter reads and writes both min and max; the "min" label only names the
   * first user in Moshi's error messages.
   */
  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "min")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * Capacity 53 is 21 for "GeneratedJsonAdapter(", 31 for "PriceSuggestionRangePayloadJson" and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PriceSuggestionRangePayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): PriceSuggestionRangePayloadJson {
    var min_: MoneyJson? = null
    var max_: MoneyJson? = null
    var displayName_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> min_ = nullableMoneyJsonAdapter.fromJson(reader)
        1 -> max_ = nullableMoneyJsonAdapter.fromJson(reader)
        // display_name is the one required field: a JSON null throws here, while an absent key is
        // caught after the loop, so {"min":null,"max":null} ends in
        // missingProperty("displayName").
        2 -> displayName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceSuggestionRangePayloadJson(
        min = min_,
        max = max_,
        displayName = displayName_ ?: throw Util.missingProperty("displayName", "display_name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceSuggestionRangePayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    // Null bounds go to the nullable adapter as null; whether the min and max keys then stay in
    // the output depends on the writer's serializeNulls setting, while display_name is always a
    // string.
    nullableMoneyJsonAdapter.toJson(writer, value_.min)
    writer.name("max")
    nullableMoneyJsonAdapter.toJson(writer, value_.max)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}
