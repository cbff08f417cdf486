/*
 * Moshi adapter for SearchPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.search

import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchPayloadJson>() {
  /**
   * Positions here are the branch numbers 0 to 4 in fromJson, so the two lists must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "query", "query_and_facet_filters", "sort_by", "max_id")

  private val filtersPayloadJsonAdapter: JsonAdapter<FiltersPayloadJson> = moshi.adapter(FiltersPayloadJson::class.java, emptySet(),
      "filtersPayload")

  /**
   * One nullable String adapter serves query, sort_by and max_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val nullableQueryAndFacetFiltersPayloadJsonAdapter: JsonAdapter<QueryAndFacetFiltersPayloadJson?> = moshi.adapter(QueryAndFacetFiltersPayloadJson::class.java, emptySet(),
      "queryAndFacetFiltersPayload")

  /**
   * Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the class name and 1
   * for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SearchPayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): SearchPayloadJson {
    var filtersPayload_: FiltersPayloadJson? = null
    var query_: String? = null
    var queryAndFacetFiltersPayload_: QueryAndFacetFiltersPayloadJson? = null
    var sortBy_: String? = null
    var maxId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once: {"filters": null} throws unexpectedNull naming both the
        // property filtersPayload and the key filters. The other four fields accept null.
        0 -> filtersPayload_ = filtersPayloadJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filtersPayload", "filters", reader)
        1 -> query_ = nullableStringAdapter.fromJson(reader)
        // An absent or null query_and_facet_filters stays null, and SearchPayloadAdapter then
        // skips converting it.
        2 -> queryAndFacetFiltersPayload_ = nullableQueryAndFacetFiltersPayloadJsonAdapter.fromJson(reader)
        3 -> sortBy_ = nullableStringAdapter.fromJson(reader)
        4 -> maxId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // filters is the only required key. If the loop never saw it, as in {"query": "shoes"},
    // missingProperty is thrown here after the whole object has been read.
    return SearchPayloadJson(
        filtersPayload = filtersPayload_ ?: throw Util.missingProperty("filtersPayload", "filters", reader),
        query = query_,
        queryAndFacetFiltersPayload = queryAndFacetFiltersPayload_,
        sortBy = sortBy_,
        maxId = maxId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filters")
    // filters is always written as a nested object, and the four nullable fields follow in the
    // same key order that options lists.
    filtersPayloadJsonAdapter.toJson(writer, value_.filtersPayload)
    writer.name("query")
    nullableStringAdapter.toJson(writer, value_.query)
    writer.name("query_and_facet_filters")
    // A null nested payload goes through the nullable adapter as a JSON null rather than as an
    // empty object.
    nullableQueryAndFacetFiltersPayloadJsonAdapter.toJson(writer, value_.queryAndFacetFiltersPayload)
    writer.name("sort_by")
    nullableStringAdapter.toJson(writer, value_.sortBy)
    writer.name("max_id")
    nullableStringAdapter.toJson(writer, value_.maxId)
    writer.endObject()
  }
}
