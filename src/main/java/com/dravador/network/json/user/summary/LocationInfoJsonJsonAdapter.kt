/*
 * Moshi adapter for LocationInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Each of the four keys is required and must hold a string; none has a default.
 */
public class LocationInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocationInfoJson>() {
  /**
   * The order fixes the indexes 0 to 3 matched below, so "city_state_id" is index 3 and fills
   * cityStateId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "state", "zip", "city_state_id")

  /**
   * One String adapter serves all four fields because they share a type and have no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  /**
   * 38 is the length of "GeneratedJsonAdapter(LocationInfoJson)": 21 + 16 + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LocationInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): LocationInfoJson {
    var city_: String? = null
    var state_: String? = null
    var zip_: String? = null
    var cityStateId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a present key fails here, naming both the Kotlin property and the JSON
        // key. A missing key fails later, when the object is built.
        0 -> city_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        1 -> state_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        2 -> zip_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        3 -> cityStateId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityStateId", "city_state_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Needed for any key outside the four; skipValue consumes a nested object or array
          // whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"city":"X","state":"Y","zip":"1"} reads to the end, then cityStateId_ is still null and
    // missingProperty throws for city_state_id.
    return LocationInfoJson(
        city = city_ ?: throw Util.missingProperty("city", "city", reader),
        state = state_ ?: throw Util.missingProperty("state", "state", reader),
        zip = zip_ ?: throw Util.missingProperty("zip", "zip", reader),
        cityStateId = cityStateId_ ?: throw Util.missingProperty("cityStateId", "city_state_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocationInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    // Keys are written in this fixed order, whatever order they were read in.
    writer.name("city_state_id")
    stringAdapter.toJson(writer, value_.cityStateId)
    writer.endObject()
  }
}
