/*
 * Moshi adapter for PopularBrandSuggestionJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PopularBrandSuggestionJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PopularBrandSuggestionJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "canonical_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PopularBrandSuggestionJson").append(')') }

  public override fun fromJson(reader: JsonReader): PopularBrandSuggestionJson {
    var id_: String? = null
    var canonicalName_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> canonicalName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canonicalName", "canonical_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PopularBrandSuggestionJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        canonicalName = canonicalName_ ?: throw Util.missingProperty("canonicalName", "canonical_name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PopularBrandSuggestionJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("canonical_name")
    stringAdapter.toJson(writer, value_.canonicalName)
    writer.endObject()
  }
}
