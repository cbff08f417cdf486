/*
 * Moshi adapter for UpiMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpiMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpiMetaJson>() {
  /**
   * Index 0 is "img_url" and 1 is "virtual_payment_address", matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img_url", "virtual_payment_address")

  /**
   * Both adapters come from the same String lookup and differ only in declared nullability; the
   * non-null one backs the required field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "virtualPaymentAddress")

  /**
   * The capacity 33 is 21 for "GeneratedJsonAdapter(", 11 for the class name and 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UpiMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): UpiMetaJson {
    var imageUrl_: String? = null
    var virtualPaymentAddress_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // img_url may be absent or null, and in either case imageUrl ends up null.
        0 -> imageUrl_ = nullableStringAdapter.fromJson(reader)
        // A JSON null for the address throws unexpectedNull, naming both the Kotlin property and
        // the JSON key.
        1 -> virtualPaymentAddress_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("virtualPaymentAddress", "virtual_payment_address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The address is required, so an object with only "img_url" fails here with missingProperty.
    return UpiMetaJson(
        imageUrl = imageUrl_,
        virtualPaymentAddress = virtualPaymentAddress_ ?: throw Util.missingProperty("virtualPaymentAddress", "virtual_payment_address", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpiMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img_url")
    // A null imageUrl is written as JSON null, subject to the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("virtual_payment_address")
    stringAdapter.toJson(writer, value_.virtualPaymentAddress)
    writer.endObject()
  }
}
