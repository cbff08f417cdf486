/*
 * Reads and writes SizePayload as a JSON object with two required integer keys, width and height,
 * through a single int adapter from Moshi. fromJson matches names by index in options, skips
 * unknown keys, and builds the payload only after the object ends. toJson always emits width
 * first, then height.
 */
package com.dravador.network.payload.size

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SizePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SizePayload?>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("width", "height")
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(
      Int::class.javaPrimitiveType!!,
      emptySet(),
      "width",
    )

  override fun fromJson(reader: JsonReader): SizePayload {
    var width: Int? = null
    var height: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for width fails at once through unexpectedNull. That failure is reported
        // differently from a missing key, which is only detected after the loop.
        0 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "width",
            "width",
            reader
          )

        1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "height",
            "height",
            reader
          )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"width": 10} arrives here with height still null, so the call throws
    // missingProperty for height.
    return SizePayload(
      width ?: throw Util.missingProperty("width", "width", reader),
      height ?: throw Util.missingProperty("height", "height", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: SizePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(")
    append("SizePayload")
    append(')')
  }
}
