/*
 * Moshi adapter for SellerShippingDiscountJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.discount.seller

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SellerShippingDiscountJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SellerShippingDiscountJson>() {
  /**
   * The position of each name here is the index that selectName returns and that the when in
   * fromJson matches: 0 id, 1 discount_amount, 2 label, 3 footer_message, 4 enabled, 5
   * error_message. Reordering this list without the branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "discount_amount", "label", "footer_message", "enabled", "error_message")

  /**
   * One non-null String adapter serves both id and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java, emptySet(),
      "discount")

  /**
   * Shared by footer_message and error_message; unlike stringAdapter, its result is taken as is,
   * so a JSON null becomes a Kotlin null instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "footerMessage")

  /**
   * Yields Boolean? to fromJson, which is why the enabled branch checks for null before storing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SellerShippingDiscountJson").append(')') }

  public override fun fromJson(reader: JsonReader): SellerShippingDiscountJson {
    // Every local starts as null so that, after the loop, null means the key never appeared. For
    // footerMessage and errorMessage an absent key and an explicit null both end as null.
    var id_: String? = null
    var discount_: MoneyJson? = null
    var label_: String? = null
    var footerMessage_: String? = null
    var enabled_: Boolean? = null
    var errorMessage_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws at once, naming the Kotlin property and the JSON
        // key. A key that appears twice is read twice and the last value wins.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> discount_ = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount_amount", reader)
        2 -> label_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        // No null check, because footerMessage is nullable in SellerShippingDiscountJson.
        3 -> footerMessage_ = nullableStringAdapter.fromJson(reader)
        // A false value is non-null and is stored; only a JSON null for enabled throws.
        4 -> enabled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        5 -> errorMessage_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue so that the whole unknown pair is consumed and the
          // next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the object is closed. For example,
    // {"id":"a","label":"b","enabled":true} passes every branch, then fails here with
    // missingProperty for discount, key discount_amount.
    return SellerShippingDiscountJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        discount = discount_ ?: throw Util.missingProperty("discount", "discount_amount", reader),
        label = label_ ?: throw Util.missingProperty("label", "label", reader),
        footerMessage = footerMessage_,
        enabled = enabled_ ?: throw Util.missingProperty("enabled", "enabled", reader),
        errorMessage = errorMessage_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SellerShippingDiscountJson?): Unit {
    // A null root value is rejected here rather than written; nullSafe() gives a wrapper adapter
    // that writes null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("discount_amount")
    moneyJsonAdapter.toJson(writer, value_.discount)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("footer_message")
    // A null footerMessage goes to the writer as a null value; the writer's serializeNulls setting
    // decides whether the pair is emitted or dropped.
    nullableStringAdapter.toJson(writer, value_.footerMessage)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }
}
