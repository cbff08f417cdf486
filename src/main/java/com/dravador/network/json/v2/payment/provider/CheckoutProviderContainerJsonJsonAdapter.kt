/*
 * Moshi adapter for CheckoutProviderContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.provider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckoutProviderContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutProviderContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val checkoutProviderDataJsonAdapter: JsonAdapter<CheckoutProviderDataJson> = moshi.adapter(CheckoutProviderDataJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CheckoutProviderContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): CheckoutProviderContainerJson {
    var data_: CheckoutProviderDataJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = checkoutProviderDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutProviderContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutProviderContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    checkoutProviderDataJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
