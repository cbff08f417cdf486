/*
 * Moshi adapter for CollegesJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.college

import com.dravador.network.json.college.CollegeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CollegesJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollegesJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfCollegeJsonAdapter: JsonAdapter<List<CollegeJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, CollegeJson::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CollegesJson").append(')') }

  public override fun fromJson(reader: JsonReader): CollegesJson {
    var data_: List<CollegeJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfCollegeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CollegesJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CollegesJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCollegeJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
