/*
 * Moshi adapter for FacetsPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.payloads.facets

import com.dravador.network.converter.SerializeNulls
import com.dravador.network.json.payloads.search.FiltersPayloadJson
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FacetsPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FacetsPayloadJson>() {
  /**
   * Six names, indexed 0 to 5, select the branches of fromJson's when. "filters" fills
   * filtersPayload and "query_and_facet_filters" fills queryAndFacetFiltersPayload, so those wire
   * names differ from the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facets", "filters", "query", "query_and_facet_filters", "sort_by", "count")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "facets")

  private val filtersPayloadJsonAdapter: JsonAdapter<FiltersPayloadJson> = moshi.adapter(FiltersPayloadJson::class.java, emptySet(),
      "filtersPayload")

  /**
   * This one adapter is shared by query and sortBy, both nullable Strings. Its result is stored
   * without a null check, unlike the results of the required fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val nullableQueryAndFacetFiltersPayloadJsonAdapter: JsonAdapter<QueryAndFacetFiltersPayloadJson?> = moshi.adapter(QueryAndFacetFiltersPayloadJson::class.java, emptySet(),
      "queryAndFacetFiltersPayload")

  /**
   * count has no default value, so a 0 has to be sent explicitly; an absent key throws rather than
   * falling back to anything.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FacetsPayloadJson").append(')') }

  /**
   * The nullable fields (query, queryAndFacetFiltersPayload and sortBy) need no presence tracking:
   * an absent key and an explicit null both leave the local at null, and the constructor receives
   * null either way. The three required fields throw unexpectedNull on a JSON null and
   * missingProperty when absent.
   */
  public override fun fromJson(reader: JsonReader): FacetsPayloadJson {
    var facets_: List<String>? = null
    var filtersPayload_: FiltersPayloadJson? = null
    var query_: String? = null
    var queryAndFacetFiltersPayload_: QueryAndFacetFiltersPayloadJson? = null
    var sortBy_: String? = null
    // count_ is a boxed Int? so that null can mean "not seen yet"; a real 0 from the wire is kept
    // and passes the missingProperty check.
    var count_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> facets_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facets", "facets", reader)
        1 -> filtersPayload_ = filtersPayloadJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filtersPayload", "filters", reader)
        2 -> query_ = nullableStringAdapter.fromJson(reader)
        3 -> queryAndFacetFiltersPayload_ = nullableQueryAndFacetFiltersPayloadJsonAdapter.fromJson(reader)
        4 -> sortBy_ = nullableStringAdapter.fromJson(reader)
        5 -> count_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacetsPayloadJson(
        facets = facets_ ?: throw Util.missingProperty("facets", "facets", reader),
        filtersPayload = filtersPayload_ ?: throw Util.missingProperty("filtersPayload", "filters", reader),
        query = query_,
        queryAndFacetFiltersPayload = queryAndFacetFiltersPayload_,
        sortBy = sortBy_,
        count = count_ ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  /**
   * Every name is written. Whether a null query, queryAndFacetFiltersPayload or sortBy appears as
   * an explicit JSON null, or is dropped along with its name, depends on the serializeNulls
   * setting of the writer the caller passes in.
   */
  public override fun toJson(writer: JsonWriter, value_: FacetsPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facets")
    listOfStringAdapter.toJson(writer, value_.facets)
    writer.name("filters")
    filtersPayloadJsonAdapter.toJson(writer, value_.filtersPayload)
    writer.name("query")
    nullableStringAdapter.toJson(writer, value_.query)
    writer.name("query_and_facet_filters")
    nullableQueryAndFacetFiltersPayloadJsonAdapter.toJson(writer, value_.queryAndFacetFiltersPayload)
    writer.name("sort_by")
    nullableStringAdapter.toJson(writer, value_.sortBy)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
