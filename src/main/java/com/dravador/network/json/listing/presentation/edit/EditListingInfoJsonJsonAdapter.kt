/*
 * Moshi adapter for EditListingInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.presentation.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditListingInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditListingInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price_drop")

  private val nullableEditPriceDropJsonAdapter: JsonAdapter<EditPriceDropJson?> = moshi.adapter(EditPriceDropJson::class.java, emptySet(),
      "priceDrop")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EditListingInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): EditListingInfoJson {
    var priceDrop_: EditPriceDropJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> priceDrop_ = nullableEditPriceDropJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditListingInfoJson(
        priceDrop = priceDrop_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EditListingInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price_drop")
    nullableEditPriceDropJsonAdapter.toJson(writer, value_.priceDrop)
    writer.endObject()
  }
}
