/*
 * Moshi adapter that reads and writes MetaJson as an object with one required key, facets, whose
 * value is handed to a FacetsJson adapter fetched from Moshi when this adapter is built.
 */
package com.dravador.network.json.facets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MetaJson>() {
  /**
   * selectName returns 0 for facets and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facets")

  private val facetsJsonAdapter: JsonAdapter<FacetsJson> =
      moshi.adapter(FacetsJson::class.java, emptySet(), "facets")

  /**
   * The capacity 30 is the exact length of GeneratedJsonAdapter(MetaJson).
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): MetaJson? {
    var facets: FacetsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          facets = facetsJsonAdapter.fromJson(reader)
          if (facets == null) {
            // An explicit JSON null for facets is rejected here, while an absent key is caught
            // after the loop by missingProperty.
            throw Util.unexpectedNull("facets", "facets", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetaJson(
      facets = facets ?: throw Util.missingProperty("facets", "facets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetaJson?) {
    if (value_ == null) {
      // A null value is refused rather than written as JSON null; callers who want null written
      // wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facets")
    facetsJsonAdapter.toJson(writer, value_.facets)
    writer.endObject()
  }
}
