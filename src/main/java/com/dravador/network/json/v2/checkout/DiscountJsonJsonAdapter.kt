/*
 * Moshi adapter for DiscountJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * fromJson and toJson share the adapters built here from the given Moshi, so each nested type is
 * resolved once per adapter instance rather than once per call.
 */
public class DiscountJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscountJson>() {
  /**
   * Option indexes drive the when branches in fromJson: selectName gives 0 for "title", 1 for
   * "amount", 2 for "target_type" and -1 for any other name, so reordering these strings means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "amount", "target_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "amount")

  /**
   * Resolved from the given Moshi, so whichever adapter that Moshi holds for
   * DiscountTargetTypeJson decides how a target_type string becomes a constant.
   */
  private val discountTargetTypeJsonAdapter: JsonAdapter<DiscountTargetTypeJson> = moshi.adapter(DiscountTargetTypeJson::class.java, emptySet(),
      "targetType")

  /**
   * Capacity 34 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 12 of
   * "DiscountJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DiscountJson").append(')') }

  public override fun fromJson(reader: JsonReader): DiscountJson {
    // Locals start null so that, after the loop, null can only mean the key never appeared,
    // because an explicit JSON null already throws inside the loop.
    var title_: String? = null
    var amount_: MoneyJson? = null
    var targetType_: DiscountTargetTypeJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present twice keeps its last value; a present key with a null value fails here
        // with unexpectedNull, naming the Kotlin property first and the JSON key second.
        0 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> amount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        2 -> targetType_ = discountTargetTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType", "target_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value are consumed, so an unknown key whose value is a nested object or
          // array is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A","amount":{…}} with no target_type ends the loop with targetType_ null,
    // so missingProperty is thrown for targetType.
    return DiscountJson(
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        amount = amount_ ?: throw Util.missingProperty("amount", "amount", reader),
        targetType = targetType_ ?: throw Util.missingProperty("targetType", "target_type", reader)
    )
  }

  /**
   * Keys are always written in the fixed order title, amount, target_type, whatever order they
   * were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: DiscountJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("amount")
    moneyJsonAdapter.toJson(writer, value_.amount)
    writer.name("target_type")
    discountTargetTypeJsonAdapter.toJson(writer, value_.targetType)
    writer.endObject()
  }
}
