/*
 * Moshi adapter for NextPageIdInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NextPageIdInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextPageIdInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "next_max_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "total")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextMaxId")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NextPageIdInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): NextPageIdInfoJson {
    var total_: Int? = null
    var nextMaxId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total_ = nullableIntAdapter.fromJson(reader)
        1 -> nextMaxId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextPageIdInfoJson(
        total = total_,
        nextMaxId = nextMaxId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NextPageIdInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("next_max_id")
    nullableStringAdapter.toJson(writer, value_.nextMaxId)
    writer.endObject()
  }
}
