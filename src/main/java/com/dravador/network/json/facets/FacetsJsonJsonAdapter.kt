/*
 * Moshi adapter for FacetsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.facets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * FacetsJsonJsonAdapter reads and writes FacetsJson, sending every facet group through an adapter
 * for FacetJson.
 */
public class FacetsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FacetsJson>() {
  /**
   * Each name's index, 0 for category_v2 through 7 for category_feature, is the branch number used
   * in fromJson. The two must be kept in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_v2", "department", "brand", "size", "condition", "availability", "color", "category_feature")

  /**
   * Both this adapter and nullableFacetJsonAdapter come from the same moshi.adapter call for
   * FacetJson. Only the declared type differs. The non-null one serves the two required groups,
   * where a null result is turned into an error.
   */
  private val facetJsonAdapter: JsonAdapter<FacetJson> = moshi.adapter(FacetJson::class.java, emptySet(),
      "categoryFacets")

  private val nullableFacetJsonAdapter: JsonAdapter<FacetJson?> = moshi.adapter(FacetJson::class.java, emptySet(),
      "brandFacets")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FacetsJson").append(')') }

  public override fun fromJson(reader: JsonReader): FacetsJson {
    var categoryFacets_: FacetJson? = null
    var departmentFacets_: FacetJson? = null
    var brandFacets_: FacetJson? = null
    var sizeFacets_: FacetJson? = null
    var conditionFacets_: FacetJson? = null
    var availabilityFacets_: FacetJson? = null
    var colorFacets_: FacetJson? = null
    var subCategoryFacets_: FacetJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "category_v2": null fails right here with unexpectedNull. A missing
        // category_v2 key is only caught after endObject, by missingProperty.
        0 -> categoryFacets_ = facetJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryFacets", "category_v2", reader)
        1 -> departmentFacets_ = facetJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departmentFacets", "department", reader)
        // For the six optional groups, an absent key and a JSON null both leave the field null.
        2 -> brandFacets_ = nullableFacetJsonAdapter.fromJson(reader)
        3 -> sizeFacets_ = nullableFacetJsonAdapter.fromJson(reader)
        4 -> conditionFacets_ = nullableFacetJsonAdapter.fromJson(reader)
        5 -> availabilityFacets_ = nullableFacetJsonAdapter.fromJson(reader)
        6 -> colorFacets_ = nullableFacetJsonAdapter.fromJson(reader)
        7 -> subCategoryFacets_ = nullableFacetJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value, nested objects and arrays included, so unknown facet
          // groups from the server are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"category_v2": {...}} with no department key ends the loop with
    // departmentFacets_ null. missingProperty then throws, and the exception reaches whatever is
    // reading the enclosing object. MetaJson.facets is non-null, so a whole MetaJson fails this
    // way.
    return FacetsJson(
        categoryFacets = categoryFacets_ ?: throw Util.missingProperty("categoryFacets", "category_v2", reader),
        departmentFacets = departmentFacets_ ?: throw Util.missingProperty("departmentFacets", "department", reader),
        brandFacets = brandFacets_,
        sizeFacets = sizeFacets_,
        conditionFacets = conditionFacets_,
        availabilityFacets = availabilityFacets_,
        colorFacets = colorFacets_,
        subCategoryFacets = subCategoryFacets_
    )
  }

  /**
   * category_v2 and department are always written. The optional groups pass null to the writer,
   * which omits them unless serializeNulls is on.
   */
  public override fun toJson(writer: JsonWriter, value_: FacetsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_v2")
    facetJsonAdapter.toJson(writer, value_.categoryFacets)
    writer.name("department")
    facetJsonAdapter.toJson(writer, value_.departmentFacets)
    writer.name("brand")
    nullableFacetJsonAdapter.toJson(writer, value_.brandFacets)
    writer.name("size")
    nullableFacetJsonAdapter.toJson(writer, value_.sizeFacets)
    writer.name("condition")
    nullableFacetJsonAdapter.toJson(writer, value_.conditionFacets)
    writer.name("availability")
    nullableFacetJsonAdapter.toJson(writer, value_.availabilityFacets)
    writer.name("color")
    nullableFacetJsonAdapter.toJson(writer, value_.colorFacets)
    writer.name("category_feature")
    nullableFacetJsonAdapter.toJson(writer, value_.subCategoryFacets)
    writer.endObject()
  }
}
