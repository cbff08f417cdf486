/*
 * Moshi adapter for EventContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EventContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventContainerJson>() {
  /**
   * Index 0 is device and index 4 is events, matching the branches in fromJson. The names are JSON
   * keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device", "app", "request", "version", "events")

  /**
   * Nested types get their adapters from the same Moshi, once, at construction. Parsing a device
   * therefore goes through whatever adapter that Moshi has for DeviceJson.
   */
  private val deviceJsonAdapter: JsonAdapter<DeviceJson> = moshi.adapter(DeviceJson::class.java, emptySet(),
      "device")

  private val appJsonAdapter: JsonAdapter<AppJson> = moshi.adapter(AppJson::class.java, emptySet(),
      "app")

  private val requestJsonAdapter: JsonAdapter<RequestJson> = moshi.adapter(RequestJson::class.java, emptySet(),
      "request")

  /**
   * This String adapter is used only for the top-level version. The app's version inside "app" is
   * read by the AppJson adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  /**
   * Types.newParameterizedType describes List<EventJson>, so Moshi returns a list adapter that
   * reads and writes each element with its EventJson adapter.
   */
  private val listOfEventJsonAdapter: JsonAdapter<List<EventJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventJson::class.java), emptySet(),
      "events")

  /**
   * 40 is the exact output length: 21 for "GeneratedJsonAdapter(", 18 for "EventContainerJson" and
   * 1 for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventContainerJson").append(')') }

  /**
   * Each nested fromJson reads its whole value from this same reader. An error inside any device,
   * request or single event escapes this method, and no container is built.
   */
  public override fun fromJson(reader: JsonReader): EventContainerJson {
    var device_: DeviceJson? = null
    var app_: AppJson? = null
    var request_: RequestJson? = null
    var version_: String? = null
    var events_: List<EventJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> device_ = deviceJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
        1 -> app_ = appJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
        2 -> request_ = requestJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request", "request", reader)
        3 -> version_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        // An empty array yields an empty list and passes. Only a JSON null or a missing key fails.
        4 -> events_ = listOfEventJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject leaves the reader just past this object, which a caller reading a larger document
    // depends on.
    reader.endObject()
    // Missing keys are checked in declaration order, so with both device and events absent the
    // error names device.
    return EventContainerJson(
        device = device_ ?: throw Util.missingProperty("device", "device", reader),
        app = app_ ?: throw Util.missingProperty("app", "app", reader),
        request = request_ ?: throw Util.missingProperty("request", "request", reader),
        version = version_ ?: throw Util.missingProperty("version", "version", reader),
        events = events_ ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    deviceJsonAdapter.toJson(writer, value_.device)
    writer.name("app")
    appJsonAdapter.toJson(writer, value_.app)
    writer.name("request")
    requestJsonAdapter.toJson(writer, value_.request)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("events")
    // The events list is written in its existing order, one element at a time, through the
    // EventJson adapter.
    listOfEventJsonAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
