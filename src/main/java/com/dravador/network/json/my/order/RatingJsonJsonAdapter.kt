/*
 * Moshi adapter for RatingJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RatingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RatingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "rating")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RatingJson").append(')') }

  public override fun fromJson(reader: JsonReader): RatingJson {
    var rating_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rating_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatingJson(
        rating = rating_ ?: throw Util.missingProperty("rating", "rating", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RatingJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }
}
