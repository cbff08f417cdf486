/*
 * Moshi adapter for AutofillListingJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.autofill

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes AutofillListingJson through three delegate adapters, one for each field, all
 * taken from the given Moshi when this adapter is built. Every property is nullable, so an absent
 * key or a JSON null leaves that field null and raises no error.
 */
public class AutofillListingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutofillListingJson>() {
  /**
   * The order of these names fixes the indexes selectName returns: catalog is 0, brand is 1 and
   * colors is 2, which must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("catalog", "brand", "colors")

  private val nullableCatalogJsonAdapter: JsonAdapter<CatalogJson?> = moshi.adapter(CatalogJson::class.java, emptySet(),
      "catalog")

  private val nullableListingBrandJsonAdapter: JsonAdapter<ListingBrandJson?> = moshi.adapter(ListingBrandJson::class.java, emptySet(),
      "brand")

  /**
   * The parameterized type asks Moshi for a list adapter that reads each element as
   * ListingColorJson.
   */
  private val nullableListOfListingColorJsonAdapter: JsonAdapter<List<ListingColorJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ListingColorJson::class.java), emptySet(),
      "colors")

  /**
   * 41 is the exact length of the result: 21 characters for the prefix with its bracket, 19 for
   * the class name and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AutofillListingJson").append(')') }

  public override fun fromJson(reader: JsonReader): AutofillListingJson {
    var catalog_: CatalogJson? = null
    var brand_: ListingBrandJson? = null
    var colors_: List<ListingColorJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The result is stored without a null check, so "catalog": null leaves catalog_ null; if a
        // key repeats, its last value wins.
        0 -> catalog_ = nullableCatalogJsonAdapter.fromJson(reader)
        1 -> brand_ = nullableListingBrandJsonAdapter.fromJson(reader)
        2 -> colors_ = nullableListOfListingColorJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen keeps its starting null, so an empty object {} gives all three fields null.
    return AutofillListingJson(
        catalog = catalog_,
        brand = brand_,
        colors = colors_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AutofillListingJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null. With the writer's serializeNulls off,
    // Moshi's JsonWriter drops a name whose value is null.
    writer.name("catalog")
    nullableCatalogJsonAdapter.toJson(writer, value_.catalog)
    writer.name("brand")
    nullableListingBrandJsonAdapter.toJson(writer, value_.brand)
    writer.name("colors")
    nullableListOfListingColorJsonAdapter.toJson(writer, value_.colors)
    writer.endObject()
  }
}
