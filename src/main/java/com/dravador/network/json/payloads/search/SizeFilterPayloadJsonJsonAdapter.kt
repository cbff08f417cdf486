/*
 * Moshi adapter for SizeFilterPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SizeFilterPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SizeFilterPayloadJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("include", "my_size_v2")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "include")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mySizeV2")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SizeFilterPayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): SizeFilterPayloadJson {
    var include_: List<String>? = null
    var mySizeV2_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> include_ = nullableListOfStringAdapter.fromJson(reader)
        1 -> mySizeV2_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SizeFilterPayloadJson(
        include = include_,
        mySizeV2 = mySizeV2_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SizeFilterPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("include")
    nullableListOfStringAdapter.toJson(writer, value_.include)
    writer.name("my_size_v2")
    nullableStringAdapter.toJson(writer, value_.mySizeV2)
    writer.endObject()
  }
}
