/*
 * Moshi adapter for RequestJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("at")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "at")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RequestJson").append(')') }

  public override fun fromJson(reader: JsonReader): RequestJson {
    var at_: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> at_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("at", "at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RequestJson(
        at = at_ ?: throw Util.missingProperty("at", "at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RequestJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("at")
    doubleAdapter.toJson(writer, value_.at)
    writer.endObject()
  }
}
