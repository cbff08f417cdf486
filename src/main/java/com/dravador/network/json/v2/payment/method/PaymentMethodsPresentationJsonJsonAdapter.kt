/*
 * Moshi adapter for PaymentMethodsPresentationJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaymentMethodsPresentationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodsPresentationJson>() {
  /**
   * Index 0 is "payments" and 1 is "footer_note", matching the branches of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payments", "footer_note")

  /**
   * Map adapter for String keys and PaymentMethodUiPresentationJson values, looked up once and
   * reused.
   */
  private val mapOfStringPaymentMethodUiPresentationJsonAdapter: JsonAdapter<Map<String, PaymentMethodUiPresentationJson>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, PaymentMethodUiPresentationJson::class.java), emptySet(),
      "payments")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "footerNote")

  /**
   * The capacity 52 is 21 for "GeneratedJsonAdapter(", 30 for the class name and 1 for ")".
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsPresentationJson").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodsPresentationJson {
    var payments_: Map<String, PaymentMethodUiPresentationJson>? = null
    // footer_note is optional: an absent key and an explicit null both leave this null without
    // error.
    var footerNote_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike footer_note, a null "payments" value throws unexpectedNull at once.
        0 -> payments_ = mapOfStringPaymentMethodUiPresentationJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payments", "payments", reader)
        1 -> footerNote_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and its value together keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only payments is required, so an object with just "footer_note" fails here with
    // missingProperty.
    return PaymentMethodsPresentationJson(
        payments = payments_ ?: throw Util.missingProperty("payments", "payments", reader),
        footerNote = footerNote_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodsPresentationJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payments")
    mapOfStringPaymentMethodUiPresentationJsonAdapter.toJson(writer, value_.payments)
    // Whether a null footer note appears in the output depends on the writer's serializeNulls
    // setting.
    writer.name("footer_note")
    nullableStringAdapter.toJson(writer, value_.footerNote)
    writer.endObject()
  }
}
