/*
 * Moshi adapter for InventoryBrandsContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.closetmetrics.inventory.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InventoryBrandsContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InventoryBrandsContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfInventoryBrandJsonAdapter: JsonAdapter<List<InventoryBrandJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, InventoryBrandJson::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("InventoryBrandsContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): InventoryBrandsContainerJson {
    var data_: List<InventoryBrandJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfInventoryBrandJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InventoryBrandsContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InventoryBrandsContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfInventoryBrandJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
