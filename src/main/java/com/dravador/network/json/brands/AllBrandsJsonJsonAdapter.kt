/*
 * Moshi adapter for AllBrandsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AllBrandsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllBrandsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfBrandJsonAdapter: JsonAdapter<List<BrandJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, BrandJson::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AllBrandsJson").append(')') }

  public override fun fromJson(reader: JsonReader): AllBrandsJson {
    var data_: List<BrandJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfBrandJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllBrandsJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AllBrandsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfBrandJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
