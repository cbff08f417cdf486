/*
 * Moshi adapter for PickupLocationContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.shipping.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PickupLocationContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PickupLocationContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfPickupLocationJsonAdapter: JsonAdapter<List<PickupLocationJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, PickupLocationJson::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PickupLocationContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): PickupLocationContainerJson {
    var data_: List<PickupLocationJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfPickupLocationJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PickupLocationContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PickupLocationContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfPickupLocationJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
