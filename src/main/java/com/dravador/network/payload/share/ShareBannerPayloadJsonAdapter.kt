/*
 * Moshi adapter for ShareBannerPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.share

import com.dravador.network.payload.share.ConnectionSettingsPayload
import com.dravador.network.payload.size.SizePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes its three value adapters from the given Moshi once, at construction, and reuses them on
 * every call.
 */
public class ShareBannerPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShareBannerPayload>() {
  /**
   * The indexes 0 to 2 here must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_info", "external_apps", "connection_settings")

  private val sizePayloadAdapter: JsonAdapter<SizePayload> = moshi.adapter(SizePayload::class.java, emptySet(),
      "deviceInfo")

  /**
   * The list type is built with Types.newParameterizedType because List<String>::class is not
   * available at runtime. This adapter is non-null, so a null external_apps is rejected below.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "externalApps")

  /**
   * Nested settings go through Moshi's adapter for ConnectionSettingsPayload, so their own
   * required keys are checked there.
   */
  private val connectionSettingsPayloadAdapter: JsonAdapter<ConnectionSettingsPayload> = moshi.adapter(ConnectionSettingsPayload::class.java, emptySet(),
      "connectionSettings")

  /**
   * Capacity 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShareBannerPayload").append(')') }

  public override fun fromJson(reader: JsonReader): ShareBannerPayload {
    var deviceInfo_: SizePayload? = null
    var externalApps_: List<String>? = null
    var connectionSettings_: ConnectionSettingsPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // All three keys are required. An explicit null throws here with the property, the key and
        // the reader path, and a repeated key keeps its last value.
        0 -> deviceInfo_ = sizePayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "device_info", reader)
        1 -> externalApps_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalApps", "external_apps", reader)
        2 -> connectionSettings_ = connectionSettingsPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionSettings", "connection_settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the unknown name is still unread, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in argument order, so the first error names device_info, then
    // external_apps, then connection_settings.
    return ShareBannerPayload(
        deviceInfo = deviceInfo_ ?: throw Util.missingProperty("deviceInfo", "device_info", reader),
        externalApps = externalApps_ ?: throw Util.missingProperty("externalApps", "external_apps", reader),
        connectionSettings = connectionSettings_ ?: throw Util.missingProperty("connectionSettings", "connection_settings", reader)
    )
  }

  /**
   * Passing null throws; wrap the adapter with nullSafe() to accept it.
   */
  public override fun toJson(writer: JsonWriter, value_: ShareBannerPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes device_info, external_apps and connection_settings in that fixed order.
    writer.beginObject()
    writer.name("device_info")
    sizePayloadAdapter.toJson(writer, value_.deviceInfo)
    writer.name("external_apps")
    listOfStringAdapter.toJson(writer, value_.externalApps)
    writer.name("connection_settings")
    connectionSettingsPayloadAdapter.toJson(writer, value_.connectionSettings)
    writer.endObject()
  }
}
