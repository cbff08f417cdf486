/*
 * Moshi adapter for SizeRequestPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SizeRequestPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SizeRequestPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size_id", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sizeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SizeRequestPayload").append(')') }

  public override fun fromJson(reader: JsonReader): SizeRequestPayload {
    var sizeId_: String? = null
    var quantity_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sizeId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeId", "size_id", reader)
        1 -> quantity_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SizeRequestPayload(
        sizeId = sizeId_ ?: throw Util.missingProperty("sizeId", "size_id", reader),
        quantity = quantity_ ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SizeRequestPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size_id")
    stringAdapter.toJson(writer, value_.sizeId)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
