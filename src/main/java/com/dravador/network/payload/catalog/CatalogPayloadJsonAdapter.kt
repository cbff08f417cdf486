/*
 * Moshi adapter for CatalogPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CatalogPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CatalogPayload>() {
  /**
   * The index order here drives the when in fromJson: selectName gives 0 for "department", 1 for
   * "category", 2 for "subcategories" and -1 for any other name, so changing the order of these
   * names means changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("department", "category", "subcategories")

  /**
   * One nullable String adapter serves both department and category; the last argument only names
   * the property in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "departmentId")

  /**
   * Types.newParameterizedType makes Moshi pick a list adapter with String elements; a JSON null
   * gives a null list.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subcategoryIds")

  /**
   * 36 is the exact length of the result: 21 characters for the prefix with its parenthesis, 14
   * for "CatalogPayload" and 1 for the closing one.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CatalogPayload").append(')') }

  public override fun fromJson(reader: JsonReader): CatalogPayload {
    // Each field starts as null, so a key the JSON leaves out stays null; none is required, so no
    // missing-value check follows the loop.
    var departmentId_: String? = null
    var categoryId_: String? = null
    var subcategoryIds_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        0 -> departmentId_ = nullableStringAdapter.fromJson(reader)
        1 -> categoryId_ = nullableStringAdapter.fromJson(reader)
        2 -> subcategoryIds_ = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue drop an unknown key together with its whole value, nested
          // objects and arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CatalogPayload(
        departmentId = departmentId_,
        categoryId = categoryId_,
        subcategoryIds = subcategoryIds_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CatalogPayload?): Unit {
    // A null payload throws instead of being written as JSON null; a caller that needs null output
    // wraps the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys go out in the fixed order department, category, subcategories, whatever order the JSON
    // they came from had.
    writer.name("department")
    nullableStringAdapter.toJson(writer, value_.departmentId)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("subcategories")
    nullableListOfStringAdapter.toJson(writer, value_.subcategoryIds)
    writer.endObject()
  }
}
