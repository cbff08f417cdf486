/*
 * Moshi adapter for CatalogJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the three keys department_obj, category_obj and category_feature_objs. Only
 * department_obj is required when reading, so a missing or null category still yields a
 * CatalogJson here, which CatalogAdapter.fromJson then rejects with a JsonDataException.
 */
public class CatalogJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CatalogJson>() {
  /**
   * The order of these names fixes the indexes selectName returns in fromJson: 0 for
   * department_obj, 1 for category_obj, 2 for category_feature_objs, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("department_obj", "category_obj", "category_feature_objs")

  private val departmentJsonAdapter: JsonAdapter<DepartmentJson> = moshi.adapter(DepartmentJson::class.java, emptySet(),
      "department")

  private val nullableCategoryJsonAdapter: JsonAdapter<CategoryJson?> = moshi.adapter(CategoryJson::class.java, emptySet(),
      "category")

  /**
   * Looked up by the parameterized type List<CategoryJson>, so each subcategory is read with the
   * Moshi instance's adapter for CategoryJson.
   */
  private val nullableListOfCategoryJsonAdapter: JsonAdapter<List<CategoryJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryJson::class.java), emptySet(),
      "subcategories")

  /**
   * Capacity 33 is the exact length: 21 characters for GeneratedJsonAdapter(, 11 for CatalogJson
   * and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CatalogJson").append(')') }

  public override fun fromJson(reader: JsonReader): CatalogJson {
    var department_: DepartmentJson? = null
    var category_: CategoryJson? = null
    var subcategories_: List<CategoryJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites the earlier value. An explicit null fails here with
        // unexpectedNull, while an absent department_obj fails after the loop with
        // missingProperty.
        0 -> department_ = departmentJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department", "department_obj", reader)
        // A JSON null and an absent category_obj both leave category_ null, so the two cases can't
        // be told apart afterwards.
        1 -> category_ = nullableCategoryJsonAdapter.fromJson(reader)
        2 -> subcategories_ = nullableListOfCategoryJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CatalogJson(
        department = department_ ?: throw Util.missingProperty("department", "department_obj", reader),
        category = category_,
        subcategories = subcategories_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CatalogJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department_obj")
    departmentJsonAdapter.toJson(writer, value_.department)
    writer.name("category_obj")
    // With the writer's serializeNulls off, a null category or subcategory list drops its key
    // instead of writing null.
    nullableCategoryJsonAdapter.toJson(writer, value_.category)
    writer.name("category_feature_objs")
    nullableListOfCategoryJsonAdapter.toJson(writer, value_.subcategories)
    writer.endObject()
  }
}
