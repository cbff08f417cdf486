/*
 * Moshi adapter for PriceDropJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PriceDropJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceDropJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("percentage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "percentage")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PriceDropJson").append(')') }

  public override fun fromJson(reader: JsonReader): PriceDropJson {
    var percentage_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> percentage_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage", "percentage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceDropJson(
        percentage = percentage_ ?: throw Util.missingProperty("percentage", "percentage", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceDropJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percentage")
    intAdapter.toJson(writer, value_.percentage)
    writer.endObject()
  }
}
