/*
 * Moshi adapter for DeviceAttestationNonceDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.deviceattestation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceAttestationNonceDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceAttestationNonceDataJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nonce")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nonce")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DeviceAttestationNonceDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceAttestationNonceDataJson {
    var nonce_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nonce_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceAttestationNonceDataJson(
        nonce = nonce_ ?: throw Util.missingProperty("nonce", "nonce", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceAttestationNonceDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.endObject()
  }
}
