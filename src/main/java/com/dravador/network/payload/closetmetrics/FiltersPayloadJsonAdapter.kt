/*
 * Moshi adapter for FiltersPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.closetmetrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FiltersPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FiltersPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("department_id", "category_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "departmentId")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FiltersPayload").append(')') }

  public override fun fromJson(reader: JsonReader): FiltersPayload {
    var departmentId_: String? = null
    var categoryId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> departmentId_ = nullableStringAdapter.fromJson(reader)
        1 -> categoryId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FiltersPayload(
        departmentId = departmentId_,
        categoryId = categoryId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FiltersPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department_id")
    nullableStringAdapter.toJson(writer, value_.departmentId)
    writer.name("category_id")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }
}
