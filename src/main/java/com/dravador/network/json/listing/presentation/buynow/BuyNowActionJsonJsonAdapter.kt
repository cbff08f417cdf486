/*
 * Moshi adapter for BuyNowActionJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.presentation.buynow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BuyNowActionJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuyNowActionJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disabled")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BuyNowActionJson").append(')') }

  public override fun fromJson(reader: JsonReader): BuyNowActionJson {
    var disabled_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> disabled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BuyNowActionJson(
        disabled = disabled_ ?: throw Util.missingProperty("disabled", "disabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BuyNowActionJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.endObject()
  }
}
