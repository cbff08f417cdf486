/*
 * Converts DeepLinkInfoPayload to and from a JSON object with the optional string keys deep_link
 * and source_app. One nullable string adapter serves both fields in both directions. fromJson
 * leaves any absent or null key as null and skips unknown keys. toJson writes both keys in that
 * order.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeepLinkInfoPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DeepLinkInfoPayload?>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("deep_link", "source_app")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "deeplink",
    )

  override fun fromJson(reader: JsonReader): DeepLinkInfoPayload {
    var deeplink: String? = null
    var sourceApp: String? = null


    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // deep_link maps to the property deeplink and source_app maps to sourceApp. If a key is
        // repeated, the last value read is kept.
        0 -> deeplink = nullableStringAdapter.fromJson(reader)
        1 -> sourceApp = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeepLinkInfoPayload(
        deeplink= deeplink,sourceApp= sourceApp
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: DeepLinkInfoPayload?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null field is handed to the adapter as a JSON null. Whether the key shows up in the output
    // then follows the writer's null handling.
    writer.beginObject()
    writer.name("deep_link")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.name("source_app")
    nullableStringAdapter.toJson(writer, value_.sourceApp)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("DeepLinkInfoPayload")
    append(')')
  }
}
