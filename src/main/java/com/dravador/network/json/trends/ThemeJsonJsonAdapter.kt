/*
 * Moshi adapter for ThemeJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.trends

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ThemeJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThemeJson>() {
  /**
   * Five keys, matched by index: conditions 0, colors 1, keyword 2, brands 3, catalog 4. The when
   * branches in fromJson must keep the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conditions", "colors", "keyword", "brands", "catalog")

  /**
   * Conditions stay raw strings here. ThemeAdapter turns them into ListingCondition values and
   * drops any that match none.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "conditions")

  private val nullableListOfListingColorJsonAdapter: JsonAdapter<List<ListingColorJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ListingColorJson::class.java), emptySet(),
      "colors")

  /**
   * Typed String?, so a JSON null keyword is accepted without the null check that the required
   * strings of the nested models get.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyword")

  private val nullableListOfListingBrandJsonAdapter: JsonAdapter<List<ListingBrandJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ListingBrandJson::class.java), emptySet(),
      "brands")

  /**
   * The nested catalog is read by Moshi's adapter for ThemeCatalogJson in the same call, together
   * with its departments and their categories.
   */
  private val nullableThemeCatalogJsonAdapter: JsonAdapter<ThemeCatalogJson?> = moshi.adapter(ThemeCatalogJson::class.java, emptySet(),
      "catalog")

  /**
   * The capacity is 31: 21 characters for the prefix, 9 for ThemeJson and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ThemeJson").append(')') }

  public override fun fromJson(reader: JsonReader): ThemeJson {
    var conditions_: List<String>? = null
    var colors_: List<ListingColorJson>? = null
    var keyword_: String? = null
    var brands_: List<ListingBrandJson>? = null
    var catalog_: ThemeCatalogJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null or missing check exists here. All five fields are nullable, so an empty object
        // {} yields a ThemeJson with all five fields null.
        0 -> conditions_ = nullableListOfStringAdapter.fromJson(reader)
        1 -> colors_ = nullableListOfListingColorJsonAdapter.fromJson(reader)
        2 -> keyword_ = nullableStringAdapter.fromJson(reader)
        3 -> brands_ = nullableListOfListingBrandJsonAdapter.fromJson(reader)
        4 -> catalog_ = nullableThemeCatalogJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"keyword":"denim","colors":null,"extra":[1,2]} the result has keyword denim and the
    // other four fields null. skipValue skips the whole extra array.
    return ThemeJson(
        conditions = conditions_,
        colors = colors_,
        keyword = keyword_,
        brands = brands_,
        catalog = catalog_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThemeJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the five keys in options order, so the output key order is fixed and does not depend
    // on the input order. A null list or catalog is handed to its adapter unchanged.
    writer.beginObject()
    writer.name("conditions")
    nullableListOfStringAdapter.toJson(writer, value_.conditions)
    writer.name("colors")
    nullableListOfListingColorJsonAdapter.toJson(writer, value_.colors)
    writer.name("keyword")
    nullableStringAdapter.toJson(writer, value_.keyword)
    writer.name("brands")
    nullableListOfListingBrandJsonAdapter.toJson(writer, value_.brands)
    writer.name("catalog")
    nullableThemeCatalogJsonAdapter.toJson(writer, value_.catalog)
    writer.endObject()
  }
}
