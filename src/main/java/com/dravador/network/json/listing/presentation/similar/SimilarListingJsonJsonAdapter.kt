/*
 * Moshi adapter for SimilarListingJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.presentation.similar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SimilarListingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimilarListingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SimilarListingJson").append(')') }

  public override fun fromJson(reader: JsonReader): SimilarListingJson {
    var enabled_: Boolean? = null
    var count_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        1 -> count_ = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SimilarListingJson(
        enabled = enabled_ ?: throw Util.missingProperty("enabled", "enabled", reader),
        count = count_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SimilarListingJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
