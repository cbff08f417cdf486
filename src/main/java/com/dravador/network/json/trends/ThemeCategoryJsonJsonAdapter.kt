/*
 * Moshi adapter for ThemeCategoryJson, in the shape of the code that Moshi's Kotlin code generator writes:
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

public class ThemeCategoryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThemeCategoryJson>() {
  /**
   * selectName returns the index of a matched key in this list, so this order fixes the branch
   * numbers in fromJson: id is 0, display 1, category_features 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display", "category_features")

  /**
   * One non-null String adapter serves both id and display. The third argument names the field for
   * Moshi's lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfThemeCategoryFeatureJsonAdapter: JsonAdapter<List<ThemeCategoryFeatureJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ThemeCategoryFeatureJson::class.java), emptySet(),
      "categoryFeatures")

  /**
   * Capacity 39 is the exact length: 21 characters for the prefix, 17 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ThemeCategoryJson").append(')') }

  public override fun fromJson(reader: JsonReader): ThemeCategoryJson {
    var id_: String? = null
    var display_: String? = null
    var categoryFeatures_: List<ThemeCategoryFeatureJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id or display throws at once. An absent key leaves the local
        // null and fails only after the loop. A repeated key overwrites the earlier value.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> display_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
        // An absent key and a JSON null both leave categoryFeatures_ null, so the two cases cannot
        // be told apart afterwards.
        2 -> categoryFeatures_ = nullableListOfThemeCategoryFeatureJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"display":"Tops","id":"7","x":1} the loop takes branches 1, 0 and -1, and returns id 7,
    // display Tops and categoryFeatures null.
    return ThemeCategoryJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        display = display_ ?: throw Util.missingProperty("display", "display", reader),
        categoryFeatures = categoryFeatures_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThemeCategoryJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display")
    stringAdapter.toJson(writer, value_.display)
    writer.name("category_features")
    nullableListOfThemeCategoryFeatureJsonAdapter.toJson(writer, value_.categoryFeatures)
    writer.endObject()
  }
}
