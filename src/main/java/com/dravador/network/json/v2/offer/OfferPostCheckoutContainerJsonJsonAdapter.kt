/*
 * Moshi adapter for OfferPostCheckoutContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.offer

import com.dravador.network.json.v2.checkout.OfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OfferPostCheckoutContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfferPostCheckoutContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val offerJsonAdapter: JsonAdapter<OfferJson> = moshi.adapter(OfferJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OfferPostCheckoutContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): OfferPostCheckoutContainerJson {
    var data_: OfferJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = offerJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferPostCheckoutContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OfferPostCheckoutContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    offerJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
