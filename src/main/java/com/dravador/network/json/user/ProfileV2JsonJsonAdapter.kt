/*
 * Moshi adapter for ProfileV2Json, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up the String adapter once, at construction, and keeps no
 * reference to it afterwards.
 */
public class ProfileV2JsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileV2Json>() {
  /**
   * The position of each key here is the index that selectName returns, from "description" at 0 to
   * "college_year" at 8. The when branches in fromJson hard-code these indexes, so reordering or
   * inserting a key means renumbering them too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "city", "state", "zip", "city_state_id", "website", "college_id", "college_name", "college_year")

  /**
   * One null-tolerant String adapter serves all nine fields, since every field is String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * The capacity 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 13 for "ProfileV2Json" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProfileV2Json").append(')') }

  /**
   * Every field starts as null. So an absent key and a key whose value is JSON null both give a
   * null field, and no key is required.
   */
  public override fun fromJson(reader: JsonReader): ProfileV2Json {
    var description_: String? = null
    var city_: String? = null
    var state_: String? = null
    var zip_: String? = null
    var cityStateId_: String? = null
    var website_: String? = null
    var collegeId_: String? = null
    var collegeName_: String? = null
    var collegeYear_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read each time and the last value wins: {"city":"A","city":"B"} gives
      // city "B".
      when (reader.selectName(options)) {
        0 -> description_ = nullableStringAdapter.fromJson(reader)
        1 -> city_ = nullableStringAdapter.fromJson(reader)
        2 -> state_ = nullableStringAdapter.fromJson(reader)
        3 -> zip_ = nullableStringAdapter.fromJson(reader)
        4 -> cityStateId_ = nullableStringAdapter.fromJson(reader)
        5 -> website_ = nullableStringAdapter.fromJson(reader)
        6 -> collegeId_ = nullableStringAdapter.fromJson(reader)
        7 -> collegeName_ = nullableStringAdapter.fromJson(reader)
        8 -> collegeYear_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName left the unknown name unconsumed, so skipName must run first. skipValue
          // then drops the value whole, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileV2Json(
        description = description_,
        city = city_,
        state = state_,
        zip = zip_,
        cityStateId = cityStateId_,
        website = website_,
        collegeId = collegeId_,
        collegeName = collegeName_,
        collegeYear = collegeYear_
    )
  }

  /**
   * Emits all nine keys in a fixed order. A null field is written as JSON null, which the writer
   * drops along with its name unless serializeNulls is on.
   */
  public override fun toJson(writer: JsonWriter, value_: ProfileV2Json?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("city_state_id")
    nullableStringAdapter.toJson(writer, value_.cityStateId)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.website)
    writer.name("college_id")
    nullableStringAdapter.toJson(writer, value_.collegeId)
    writer.name("college_name")
    nullableStringAdapter.toJson(writer, value_.collegeName)
    writer.name("college_year")
    nullableStringAdapter.toJson(writer, value_.collegeYear)
    writer.endObject()
  }
}
