/*
 * Moshi adapter for DeviceAttestationNonceJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.deviceattestation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceAttestationNonceJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceAttestationNonceJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val deviceAttestationNonceDataJsonAdapter: JsonAdapter<DeviceAttestationNonceDataJson> = moshi.adapter(DeviceAttestationNonceDataJson::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DeviceAttestationNonceJson").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceAttestationNonceJson {
    var data_: DeviceAttestationNonceDataJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = deviceAttestationNonceDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceAttestationNonceJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceAttestationNonceJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    deviceAttestationNonceDataJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
