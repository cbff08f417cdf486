/*
 * Moshi adapter for QueryAndFacetFiltersPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryAndFacetFiltersPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryAndFacetFiltersPayloadJson>() {
  /**
   * selectName returns a key's position in this list, so the order here fixes the branch numbers 0
   * to 9 in fromJson. A new key must be added here and given its own branch with the matching
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "category", "sub_category", "color", "condition", "availability", "event", "creator_id", "department", "selected_suggestions")

  /**
   * One adapter serves all ten List<String>? fields because they share a type. The "brand"
   * argument is only the field name Moshi uses in lookup error messages.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "brand")

  /**
   * The capacity 53 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 31 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("QueryAndFacetFiltersPayloadJson").append(')') }

  /**
   * Each local starts as null and is set only when its key is read, so an absent key leaves the
   * field null, and a key that appears twice keeps the last value read. No field is required, so
   * this never throws for a missing key.
   */
  public override fun fromJson(reader: JsonReader): QueryAndFacetFiltersPayloadJson {
    var brand_: List<String>? = null
    var category_: List<String>? = null
    var subCategory_: List<String>? = null
    var color_: List<String>? = null
    var condition_: List<String>? = null
    var availability_: List<String>? = null
    var event_: List<String>? = null
    var creatorId_: List<String>? = null
    var department_: List<String>? = null
    var selectedSuggestions_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brand_ = nullableListOfStringAdapter.fromJson(reader)
        1 -> category_ = nullableListOfStringAdapter.fromJson(reader)
        2 -> subCategory_ = nullableListOfStringAdapter.fromJson(reader)
        3 -> color_ = nullableListOfStringAdapter.fromJson(reader)
        4 -> condition_ = nullableListOfStringAdapter.fromJson(reader)
        5 -> availability_ = nullableListOfStringAdapter.fromJson(reader)
        6 -> event_ = nullableListOfStringAdapter.fromJson(reader)
        7 -> creatorId_ = nullableListOfStringAdapter.fromJson(reader)
        8 -> department_ = nullableListOfStringAdapter.fromJson(reader)
        9 -> selectedSuggestions_ = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested array or object, so the
          // reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QueryAndFacetFiltersPayloadJson(
        brand = brand_,
        category = category_,
        subCategory = subCategory_,
        color = color_,
        condition = condition_,
        availability = availability_,
        event = event_,
        creatorId = creatorId_,
        department = department_,
        selectedSuggestions = selectedSuggestions_
    )
  }

  /**
   * Null input is rejected rather than written as JSON null; callers that need a JSON null must
   * wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: QueryAndFacetFiltersPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in a fixed order. For a null list the inner adapter writes a JSON null, and
    // whether the key then appears depends on the writer's serializeNulls setting.
    writer.name("brand")
    nullableListOfStringAdapter.toJson(writer, value_.brand)
    writer.name("category")
    nullableListOfStringAdapter.toJson(writer, value_.category)
    writer.name("sub_category")
    nullableListOfStringAdapter.toJson(writer, value_.subCategory)
    writer.name("color")
    nullableListOfStringAdapter.toJson(writer, value_.color)
    writer.name("condition")
    nullableListOfStringAdapter.toJson(writer, value_.condition)
    writer.name("availability")
    nullableListOfStringAdapter.toJson(writer, value_.availability)
    writer.name("event")
    nullableListOfStringAdapter.toJson(writer, value_.event)
    writer.name("creator_id")
    nullableListOfStringAdapter.toJson(writer, value_.creatorId)
    writer.name("department")
    nullableListOfStringAdapter.toJson(writer, value_.department)
    writer.name("selected_suggestions")
    nullableListOfStringAdapter.toJson(writer, value_.selectedSuggestions)
    writer.endObject()
  }
}
