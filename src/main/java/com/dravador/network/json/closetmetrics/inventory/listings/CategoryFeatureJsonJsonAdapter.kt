/*
 * Moshi adapter for CategoryFeatureJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CategoryFeatureJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryFeatureJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "display")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CategoryFeatureJson").append(')') }

  public override fun fromJson(reader: JsonReader): CategoryFeatureJson {
    var id_: String? = null
    var display_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = nullableStringAdapter.fromJson(reader)
        1 -> display_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryFeatureJson(
        id = id_,
        display = display_ ?: throw Util.missingProperty("display", "display", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryFeatureJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("display")
    stringAdapter.toJson(writer, value_.display)
    writer.endObject()
  }
}
