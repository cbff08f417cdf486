/*
 * Moshi adapter for MetaContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.container

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MetaContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetaContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pricing_infos")

  private val nullableMapOfStringToPricingInfoJsonAdapter: JsonAdapter<Map<String,PricingInfoJson>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, PricingInfoJson::class.java), emptySet(),
      "pricingInfos")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MetaContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): MetaContainerJson {
    var pricingInfos_: Map<String,PricingInfoJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pricingInfos_ = nullableMapOfStringToPricingInfoJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetaContainerJson(
        pricingInfos = pricingInfos_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetaContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pricing_infos")
    nullableMapOfStringToPricingInfoJsonAdapter.toJson(writer, value_.pricingInfos)
    writer.endObject()
  }
}
