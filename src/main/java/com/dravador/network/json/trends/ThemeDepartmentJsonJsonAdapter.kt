/*
 * Moshi adapter for ThemeDepartmentJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.trends

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ThemeDepartmentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThemeDepartmentJson>() {
  /**
   * The branch numbers in fromJson are positions in this list: id 0, display 1, categories 2.
   * Reordering the list without reordering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display", "categories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Nullable list adapter for the nested categories, built per element from Moshi's adapter for
   * ThemeCategoryJson. An exception from any category propagates out, and no ThemeDepartmentJson
   * is returned.
   */
  private val nullableListOfThemeCategoryJsonAdapter: JsonAdapter<List<ThemeCategoryJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ThemeCategoryJson::class.java), emptySet(),
      "categories")

  /**
   * The capacity is 41: 21 characters for the prefix, 19 for ThemeDepartmentJson and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ThemeDepartmentJson").append(')') }

  public override fun fromJson(reader: JsonReader): ThemeDepartmentJson {
    var id_: String? = null
    var display_: String? = null
    var categories_: List<ThemeCategoryJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> display_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
        2 -> categories_ = nullableListOfThemeCategoryJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For {"id":"3","categories":[]} display is never set, so missingProperty throws after
    // endObject. An empty categories array, unlike null, would have stayed an empty list.
    reader.endObject()
    return ThemeDepartmentJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        display = display_ ?: throw Util.missingProperty("display", "display", reader),
        categories = categories_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThemeDepartmentJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes id, display and categories in this fixed order, whatever key order the object was
    // read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display")
    stringAdapter.toJson(writer, value_.display)
    writer.name("categories")
    nullableListOfThemeCategoryJsonAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
