/*
 * Moshi adapter for GooglePayMetaJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GooglePayMetaJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GooglePayMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GooglePayMetaJson").append(')') }

  public override fun fromJson(reader: JsonReader): GooglePayMetaJson {
    var imageUrl_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GooglePayMetaJson(
        imageUrl = imageUrl_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GooglePayMetaJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
