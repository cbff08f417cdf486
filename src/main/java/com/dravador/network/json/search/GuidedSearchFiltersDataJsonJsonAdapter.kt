/*
 * Moshi adapter for GuidedSearchFiltersDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GuidedSearchFiltersDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuidedSearchFiltersDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bubble_texts")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "bubbleTexts")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GuidedSearchFiltersDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): GuidedSearchFiltersDataJson {
    var bubbleTexts_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bubbleTexts_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bubbleTexts", "bubble_texts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GuidedSearchFiltersDataJson(
        bubbleTexts = bubbleTexts_ ?: throw Util.missingProperty("bubbleTexts", "bubble_texts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GuidedSearchFiltersDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bubble_texts")
    listOfStringAdapter.toJson(writer, value_.bubbleTexts)
    writer.endObject()
  }
}
