/*
 * Moshi adapter for RelationshipsFacetsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.myshoppers

import com.dravador.network.json.facets.FacetJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RelationshipsFacetsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelationshipsFacetsJson>() {
  /**
   * The position of each name is the branch number in fromJson: selectName returns 0 for
   * "likers_facet", 1 for "bundlers_facet", 2 for "past_buyers_facet" and -1 for any other key.
   * Reordering this list without the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("likers_facet", "bundlers_facet", "past_buyers_facet")

  /**
   * A single FacetJson adapter serves all three fields because they share one type; the
   * "likersFacet" argument is only the field name Moshi uses in its error messages.
   */
  private val facetJsonAdapter: JsonAdapter<FacetJson> = moshi.adapter(FacetJson::class.java, emptySet(),
      "likersFacet")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RelationshipsFacetsJson").append(')') }

  /**
   * A JSON null fails at once with unexpectedNull, while an absent key fails only after endObject
   * with missingProperty. A key given twice keeps its last value, so {"likers_facet": A,
   * "likers_facet": B, ...} yields likersFacet B.
   */
  public override fun fromJson(reader: JsonReader): RelationshipsFacetsJson {
    var likersFacet_: FacetJson? = null
    var bundlersFacet_: FacetJson? = null
    var pastBuyersFacet_: FacetJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> likersFacet_ = facetJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likersFacet", "likers_facet", reader)
        1 -> bundlersFacet_ = facetJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundlersFacet", "bundlers_facet", reader)
        2 -> pastBuyersFacet_ = facetJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pastBuyersFacet", "past_buyers_facet", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread; skipValue consumes it whole, nested
          // objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelationshipsFacetsJson(
        likersFacet = likersFacet_ ?: throw Util.missingProperty("likersFacet", "likers_facet", reader),
        bundlersFacet = bundlersFacet_ ?: throw Util.missingProperty("bundlersFacet", "bundlers_facet", reader),
        pastBuyersFacet = pastBuyersFacet_ ?: throw Util.missingProperty("pastBuyersFacet", "past_buyers_facet", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RelationshipsFacetsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("likers_facet")
    facetJsonAdapter.toJson(writer, value_.likersFacet)
    writer.name("bundlers_facet")
    facetJsonAdapter.toJson(writer, value_.bundlersFacet)
    writer.name("past_buyers_facet")
    facetJsonAdapter.toJson(writer, value_.pastBuyersFacet)
    writer.endObject()
  }
}
