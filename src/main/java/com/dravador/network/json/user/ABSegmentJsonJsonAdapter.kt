/*
 * Moshi adapter for ABSegmentJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ABSegmentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ABSegmentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sign_up")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "signUp")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ABSegmentJson").append(')') }

  public override fun fromJson(reader: JsonReader): ABSegmentJson {
    var signUp_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> signUp_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ABSegmentJson(
        signUp = signUp_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ABSegmentJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sign_up")
    nullableStringAdapter.toJson(writer, value_.signUp)
    writer.endObject()
  }
}
