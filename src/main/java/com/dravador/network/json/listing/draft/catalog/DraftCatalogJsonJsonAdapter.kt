/*
 * Moshi adapter for DraftCatalogJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.draft.catalog

import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.catalog.DepartmentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a draft's catalog place in which every key is optional: an absent key and a
 * JSON null both leave the property null, so {} yields all three as null and no missing-property
 * error can occur.
 */
public class DraftCatalogJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DraftCatalogJson>() {
  /**
   * Branch numbers in fromJson match these positions: "department_obj" is 0, "category_obj" 1 and
   * "category_feature_objs" 2; a key such as "department" without the suffix falls to -1 and is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("department_obj", "category_obj", "category_feature_objs")

  private val nullableDepartmentJsonAdapter: JsonAdapter<DepartmentJson?> = moshi.adapter(DepartmentJson::class.java, emptySet(),
      "department")

  private val nullableCategoryJsonAdapter: JsonAdapter<CategoryJson?> = moshi.adapter(CategoryJson::class.java, emptySet(),
      "category")

  /**
   * Built for List<CategoryJson>, so each element is read by the CategoryJson adapter; an empty
   * array gives an empty list, not null.
   */
  private val nullableListOfCategoryJsonAdapter: JsonAdapter<List<CategoryJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryJson::class.java), emptySet(),
      "subcategories")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DraftCatalogJson").append(')') }

  public override fun fromJson(reader: JsonReader): DraftCatalogJson {
    var department_: DepartmentJson? = null
    var category_: CategoryJson? = null
    var subcategories_: List<CategoryJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> department_ = nullableDepartmentJsonAdapter.fromJson(reader)
        1 -> category_ = nullableCategoryJsonAdapter.fromJson(reader)
        2 -> subcategories_ = nullableListOfCategoryJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name and then its whole value,
          // nested objects included, must be skipped before the loop can go on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DraftCatalogJson(
        department = department_,
        category = category_,
        subcategories = subcategories_
    )
  }

  /**
   * Writes the three keys in a fixed order; whether a null property's key appears follows the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: DraftCatalogJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department_obj")
    nullableDepartmentJsonAdapter.toJson(writer, value_.department)
    writer.name("category_obj")
    nullableCategoryJsonAdapter.toJson(writer, value_.category)
    writer.name("category_feature_objs")
    nullableListOfCategoryJsonAdapter.toJson(writer, value_.subcategories)
    writer.endObject()
  }
}
