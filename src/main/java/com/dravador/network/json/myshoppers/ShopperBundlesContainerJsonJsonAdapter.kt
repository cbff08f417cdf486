/*
 * Moshi adapter for ShopperBundlesContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.myshoppers

import com.dravador.network.json.earnings.PotentialEarningsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ShopperBundlesContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopperBundlesContainerJson>() {
  /**
   * Position maps to the fromJson branches: 0 is "data", 1 is "potential_earnings_meta" and -1 is
   * anything else. The JSON key "data" fills the Kotlin property bundles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "potential_earnings_meta")

  /**
   * The adapter is built from a parameterized List<ShopperBundleInfoJson> type because a plain
   * List class would lose the element type Moshi needs to pick the element adapter.
   */
  private val listOfShopperBundleInfoJsonAdapter: JsonAdapter<List<ShopperBundleInfoJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, ShopperBundleInfoJson::class.java), emptySet(),
      "bundles")

  /**
   * Because the type is Map<String, ...>, Moshi reads this field as a JSON object whose member
   * names become the keys. An empty object gives an empty map and is accepted, while a JSON null
   * fails in fromJson.
   */
  private val mapOfStringPotentialEarningsJsonAdapter: JsonAdapter<Map<String, PotentialEarningsJson>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, PotentialEarningsJson::class.java), emptySet(),
      "potentialEarningsMeta")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ShopperBundlesContainerJson").append(')') }

  /**
   * Both fields are required but may be empty, so "data": [] gives an empty list. A JSON null
   * throws unexpectedNull as soon as it is read; an absent key throws missingProperty only after
   * endObject, once the whole object has been consumed.
   */
  public override fun fromJson(reader: JsonReader): ShopperBundlesContainerJson {
    var bundles_: List<ShopperBundleInfoJson>? = null
    var potentialEarningsMeta_: Map<String, PotentialEarningsJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bundles_ = listOfShopperBundleInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundles",
            "data", reader)
        1 -> potentialEarningsMeta_ = mapOfStringPotentialEarningsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("potentialEarningsMeta",
            "potential_earnings_meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShopperBundlesContainerJson(
        bundles = bundles_ ?: throw Util.missingProperty("bundles", "data", reader),
        potentialEarningsMeta = potentialEarningsMeta_ ?: throw Util.missingProperty("potentialEarningsMeta", "potential_earnings_meta", reader)
    )
  }

  /**
   * Keys are always written in the order "data" then "potential_earnings_meta", whatever order
   * they were read in. A round trip can therefore reorder keys, and it drops any unknown keys that
   * fromJson skipped.
   */
  public override fun toJson(writer: JsonWriter, value_: ShopperBundlesContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfShopperBundleInfoJsonAdapter.toJson(writer, value_.bundles)
    writer.name("potential_earnings_meta")
    mapOfStringPotentialEarningsJsonAdapter.toJson(writer, value_.potentialEarningsMeta)
    writer.endObject()
  }
}
