/*
 * Moshi adapter for SegmentJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SegmentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SegmentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sign_up")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signUp")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SegmentJson").append(')') }

  public override fun fromJson(reader: JsonReader): SegmentJson {
    var signUp_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> signUp_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signUp", "sign_up", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SegmentJson(
        signUp = signUp_ ?: throw Util.missingProperty("signUp", "sign_up", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SegmentJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sign_up")
    stringAdapter.toJson(writer, value_.signUp)
    writer.endObject()
  }
}
