/*
 * Moshi adapter for ErrorDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ErrorDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val nullableErrorBodyJsonAdapter: JsonAdapter<ErrorBodyJson?> = moshi.adapter(ErrorBodyJson::class.java, emptySet(),
      "body")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): ErrorDataJson {
    var body_: ErrorBodyJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body_ = nullableErrorBodyJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorDataJson(
        body = body_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ErrorDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableErrorBodyJsonAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
