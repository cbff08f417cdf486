/*
 * Moshi adapter for ThemeCatalogJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.trends

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ThemeCatalogJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThemeCatalogJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("departments")

  private val nullableListOfThemeDepartmentJsonAdapter: JsonAdapter<List<ThemeDepartmentJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ThemeDepartmentJson::class.java), emptySet(),
      "departments")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ThemeCatalogJson").append(')') }

  public override fun fromJson(reader: JsonReader): ThemeCatalogJson {
    var departments_: List<ThemeDepartmentJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> departments_ = nullableListOfThemeDepartmentJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThemeCatalogJson(
        departments = departments_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThemeCatalogJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("departments")
    nullableListOfThemeDepartmentJsonAdapter.toJson(writer, value_.departments)
    writer.endObject()
  }
}
