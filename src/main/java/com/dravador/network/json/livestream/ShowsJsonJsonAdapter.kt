/*
 * Moshi adapter for ShowsJson, in the shape of the code that Moshi's Kotlin code generator writes:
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

public class ShowsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  private val listOfShowDetailsJsonAdapter: JsonAdapter<List<ShowDetailsJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, ShowDetailsJson::class.java), emptySet(),
      "shows")

  private val nullableShowsMetaJsonAdapter: JsonAdapter<ShowsMetaJson?> = moshi.adapter(ShowsMetaJson::class.java, emptySet(),
      "more")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ShowsJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShowsJson {
    var shows_: List<ShowDetailsJson>? = null
    var more_: ShowsMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shows_ = listOfShowDetailsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shows", "data", reader)
        1 -> more_ = nullableShowsMetaJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShowsJson(
        shows = shows_ ?: throw Util.missingProperty("shows", "data", reader),
        more = more_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShowsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfShowDetailsJsonAdapter.toJson(writer, value_.shows)
    writer.name("meta")
    nullableShowsMetaJsonAdapter.toJson(writer, value_.more)
    writer.endObject()
  }
}
