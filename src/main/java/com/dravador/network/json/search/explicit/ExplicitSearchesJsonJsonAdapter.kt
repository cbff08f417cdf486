/*
 * Moshi adapter for ExplicitSearchesJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search.explicit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ExplicitSearchesJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExplicitSearchesJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfExplicitSearchJsonAdapter: JsonAdapter<List<ExplicitSearchJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExplicitSearchJson::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ExplicitSearchesJson").append(')') }

  public override fun fromJson(reader: JsonReader): ExplicitSearchesJson {
    var data_: List<ExplicitSearchJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = nullableListOfExplicitSearchJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExplicitSearchesJson(
        data = data_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExplicitSearchesJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfExplicitSearchJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
