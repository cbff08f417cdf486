/*
 * Reads and writes the JSON object {"content_type": string} as NativePromoBannerJson, passing the
 * string itself to Moshi's String adapter. The read loop skips unknown keys, lets a repeated
 * "content_type" overwrite the earlier one, and throws when the value is null or the key never
 * appears. Writing always emits that single key.
 */
package com.dravador.network.json.presentation.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NativePromoBannerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NativePromoBannerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentType")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NativePromoBannerJson").append(')') }

  override fun fromJson(reader: JsonReader): NativePromoBannerJson {
    var contentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once instead of being stored, since contentType is
          // non-null.
          contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
              "content_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"content_type":"x","a":1} yields contentType "x", while {"a":1} throws
    // missingProperty.
    return NativePromoBannerJson(
        contentType = contentType ?: throw Util.missingProperty("contentType", "content_type",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NativePromoBannerJson?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("content_type")
    stringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }
}
