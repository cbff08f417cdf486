/*
 * Moshi adapter for SharedBrandContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.about

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SharedBrandContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SharedBrandContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfSharedBrandJsonAdapter: JsonAdapter<List<SharedBrandJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, SharedBrandJson::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SharedBrandContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): SharedBrandContainerJson {
    var data_: List<SharedBrandJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfSharedBrandJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SharedBrandContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SharedBrandContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfSharedBrandJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
