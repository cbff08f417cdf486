/*
 * Moshi adapter for BrowsingShowRequestPayloadJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BrowsingShowRequestPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrowsingShowRequestPayloadJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("max_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "maxId")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BrowsingShowRequestPayloadJson").append(')') }

  public override fun fromJson(reader: JsonReader): BrowsingShowRequestPayloadJson {
    var maxId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> maxId_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrowsingShowRequestPayloadJson(
        maxId = maxId_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrowsingShowRequestPayloadJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max_id")
    nullableStringAdapter.toJson(writer, value_.maxId)
    writer.endObject()
  }
}
