/*
 * Moshi adapter for QuickListInventoryPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.listing

import com.dravador.models.listing.size.SizeQuantity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QuickListInventoryPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickListInventoryPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size_quantities")

  private val listOfSizeQuantityAdapter: JsonAdapter<List<SizeQuantity>> = moshi.adapter(Types.newParameterizedType(List::class.java, SizeQuantity::class.java), emptySet(),
      "sizeQuantities")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("QuickListInventoryPayload").append(')') }

  public override fun fromJson(reader: JsonReader): QuickListInventoryPayload {
    var sizeQuantities_: List<SizeQuantity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sizeQuantities_ = listOfSizeQuantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeQuantities",
            "size_quantities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuickListInventoryPayload(
        sizeQuantities = sizeQuantities_ ?: throw Util.missingProperty("sizeQuantities", "size_quantities", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QuickListInventoryPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size_quantities")
    listOfSizeQuantityAdapter.toJson(writer, value_.sizeQuantities)
    writer.endObject()
  }
}
