/*
 * Moshi adapter for BrowsingShowsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Decodes a page of shows under the JSON key data together with its meta object, handing each to
 * the adapter Moshi holds for its type.
 */
public class BrowsingShowsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrowsingShowsJson>() {
  /**
   * data is index 0 and meta is index 1, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  /**
   * The parameterized List type makes Moshi read each array element with its ShowDetailsJson
   * adapter; an empty array passes as an empty list.
   */
  private val listOfShowDetailsJsonAdapter: JsonAdapter<List<ShowDetailsJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, ShowDetailsJson::class.java), emptySet(),
      "shows")

  private val browsingShowsMetaJsonAdapter: JsonAdapter<BrowsingShowsMetaJson> = moshi.adapter(BrowsingShowsMetaJson::class.java, emptySet(),
      "meta")

  /**
   * 39 is 21 prefix characters, 17 for BrowsingShowsJson and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BrowsingShowsJson").append(')') }

  public override fun fromJson(reader: JsonReader): BrowsingShowsJson {
    var shows_: List<ShowDetailsJson>? = null
    var meta_: BrowsingShowsMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the property shows and the key data, since they differ; a null array
        // throws here rather than becoming an empty list.
        0 -> shows_ = listOfShowDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shows", "data", reader)
        1 -> meta_ = browsingShowsMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required: a response with data but no meta fails with a missing-property error
    // for meta.
    return BrowsingShowsJson(
        shows = shows_ ?: throw Util.missingProperty("shows", "data", reader),
        meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrowsingShowsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfShowDetailsJsonAdapter.toJson(writer, value_.shows)
    writer.name("meta")
    browsingShowsMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
